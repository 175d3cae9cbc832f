/*
 * Shows a paged list of fund journal entries. fetchPage asks DataRepository for one page at the
 * fragment's page size, using the user token and user id. getView binds each FundJourVo into a
 * recycled row through a view holder and attaches a click listener that carries this fragment and
 * the item.
 */
package com.quavanor.app.fragment.my.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavanor.app.data.DataRepository;
import com.quavanor.app.fragment.base.BaseGenericListFragment;
import com.quavanor.app.utils.DateUtils;
import com.quavanor.app.utils.MoneyUtils;
import com.quavanor.app.vo.FundJourVo;
import com.quavanor.mobile.agent.R;

import java.util.List;

public class FundJourFragment extends BaseGenericListFragment<FundJourVo> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void onDestroy() {
        // Only delegates to the base class.
        super.onDestroy();
    }

    @Override
    protected List fetchPage(int page) {
        return DataRepository.getInstance(getActivity()).fetchFundJour(getUserToken(), getUserId(), page, getPageSize());
    }

    @Override
    protected View getView(final int position, View convertView, ViewGroup parent) {
        final FundJourVo fundJourVo = getItem(position);
        FundJourViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated against the parent for layout params, but not attached, because the list
            // adds the row itself.
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_fund_jour_record, parent, false);
            viewHolder = new FundJourViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FundJourViewHolder) convertView.getTag();
        }

        // The order id is prefixed with a label; the balance is formatted by MoneyUtils and
        // suffixed with the currency unit.
        viewHolder.orderIdView.setText("成交订单：" + fundJourVo.orderId);
        viewHolder.timeView.setText(DateUtils.format(fundJourVo.updateTime));
        viewHolder.moneyView.setText(MoneyUtils.format(fundJourVo.balance) + "元");
        viewHolder.stateView.setText(fundJourVo.statusRemark);
        // The last row shows bottomLine2 instead of bottomLine1. With 5 items, only position 4
        // does. Both lines are set on every bind because recycled rows keep their earlier
        // visibility.
        if (position == getItemCount() - 1) {
            viewHolder.bottomLine1.setVisibility(View.GONE);
            viewHolder.bottomLine2.setVisibility(View.VISIBLE);
        } else {
            viewHolder.bottomLine1.setVisibility(View.VISIBLE);
            viewHolder.bottomLine2.setVisibility(View.GONE);
        }

        // A new listener is made on every bind, so a recycled row always refers to its current
        // item.
        convertView.setOnClickListener(new FundJourClickListener(this, fundJourVo));

        return convertView;
    }

    /**
     * Caches the row's view lookups so findViewById runs once per inflated row, not on every bind.
     */
    class FundJourViewHolder {
        TextView orderIdView;
        TextView timeView;
        TextView moneyView;
        TextView stateView;
        View bottomLine1, bottomLine2;

        public FundJourViewHolder(View convertView) {
            orderIdView = (TextView) convertView.findViewById(R.id.tv_fund_jour_order_id);
            timeView = (TextView) convertView.findViewById(R.id.tv_fund_jour_time);
            moneyView = (TextView) convertView.findViewById(R.id.tv_fund_jour_money);
            stateView = (TextView) convertView.findViewById(R.id.tv_fund_jour_state);
            bottomLine1 = convertView.findViewById(R.id.v_item_bottom_1);
            bottomLine2 = convertView.findViewById(R.id.v_item_bottom_2);
        }
    }
}
