/*
 * Lists refund-due entries and caches the first page. fetchPage requests entries from ApiClient,
 * passing 0 for the first page and the current data count for later pages, and saves the first
 * page under CACHE_KEY. restoreFromCache reads that same key back into items and refreshes the
 * adapter, the loading state and the empty view. getView binds each entry into a recycled row
 * through RebackMoneyViewHolder. refreshData only reaches the base refresh when canLoadData allows
 * it.
 */
package com.quavanor.app.fragment.my.reward;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.protocol.model.FundModels.FundData;
import com.quavanor.protocol.model.ResponseModels;
import com.quavanor.app.analytics.Analytics;
import com.quavanor.app.core.api.ApiClient;
import com.quavanor.app.fragment.base.BaseGenericListFragment;
import com.quavanor.app.utils.CacheUtils;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.ViewUtils;

import java.util.List;

public class RebackMoneyFragment extends BaseGenericListFragment<FundData.RebackItem> {
    /**
     * The same key is used by fetchPage to save and by restoreFromCache to load.
     */
    public static final String CACHE_KEY = "reback_money";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    protected int getItemLayoutId() {
        return R.layout.item_reback_money;
    }

    class RebackMoneyViewHolder {
        TextView agentView;
        TextView orderNumberView;
        TextView housesView;
        TextView changeView;
        TextView rawBalanceView;
        TextView curBalanceView;
        TextView rebackView;
        View topLine;
        /**
         * Holds the layout params the top line had when inflated, so getView can put them back on
         * recycled rows that are not first.
         */
        ViewGroup.LayoutParams topLineParams;

        public RebackMoneyViewHolder(View convertView) {
            agentView = (TextView) convertView.findViewById(R.id.tv_agent);
            orderNumberView = (TextView) convertView.findViewById(R.id.tv_order_number);
            housesView = (TextView) convertView.findViewById(R.id.tv_houses);
            changeView = (TextView) convertView.findViewById(R.id.tv_order_change);
            rawBalanceView = (TextView) convertView.findViewById(R.id.tv_reward_raw_balance);
            curBalanceView = (TextView) convertView.findViewById(R.id.tv_reward_cur_balance);
            rebackView = (TextView) convertView.findViewById(R.id.tv_reback_money);
            topLine = convertView.findViewById(R.id.v_top_line);
            topLineParams = topLine.getLayoutParams();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RebackMoneyViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = getInflater().inflate(getItemLayoutId(), null);
            viewHolder = new RebackMoneyViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RebackMoneyViewHolder) convertView.getTag();
        }
        FundData.RebackItem entry = getItem(position);
        StringBuffer buffer = new StringBuffer();
        // With no customer name, a fixed placeholder label is shown on its own. With a name, the
        // phone is appended in full-width parentheses, as in "Name（phone）".
        if (TextUtils.isEmpty(entry.getCustomerName())) {
            buffer.append("客户");
        } else {
            buffer.append(entry.getCustomerName());
        }
        if (!TextUtils.isEmpty(entry.getCustomerName())) {
            buffer.append("（" + entry.getCustomerPhone() + "）");
        }
        viewHolder.agentView.setText(buffer.toString());
        ViewUtils.setHtmlText(viewHolder.orderNumberView, "成交订单：", "<font color=\"#212121\">%s</font>", String.valueOf(entry.getOrderId()));
        ViewUtils.setHtmlText(viewHolder.housesView, "成交楼盘：", "<font color=\"#212121\">%s</font>", entry.getHouseName());
        ViewUtils.setHtmlText(viewHolder.changeView, "订单变更：", "<font color=\"#212121\">%s</font>", entry.getOrderChange());
        // The flag is OR-ed into the paint on every bind, so repeating it on a recycled row
        // changes nothing more.
        viewHolder.rawBalanceView.getPaint().setFlags(viewHolder.rawBalanceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Both balances are prefixed with the ￥ sign and printed with String.valueOf, without
        // MoneyUtils formatting.
        viewHolder.rawBalanceView.setText("￥" + String.valueOf(entry.getRawBalance()));
        viewHolder.curBalanceView.setText("￥" + String.valueOf(entry.getCurrentBalance()));
        ViewUtils.setHtmlText(viewHolder.rebackView, "应        退：", "<font color=\"#ff5000\">%s</font>", "￥" + String.valueOf(entry.getRebackMoney()));

        // The first row's top line gets a height of 2 pixels and a 16dp top margin. Other rows get
        // the inflated params back, since a recycled first row would otherwise keep that margin.
        if (position == 0) {
            LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
            pm.setMargins(0, DensityUtil.dpToPx(getActivity(), 16.0F), 0, 0);
            viewHolder.topLine.setLayoutParams(pm);
        } else {
            viewHolder.topLine.setLayoutParams(viewHolder.topLineParams);
        }

        return convertView;
    }

    @Override
    public void initViews() {
        super.initViews();
        listView.setClickable(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        FundData.RebackItem entry = getItem(position - 1);
    }

    @Override
    protected void refreshData() {
        // When loading is not allowed, finishRefresh ends the refresh without any fetch.
        if (canLoadData()) {
            super.refreshData();
        } else {
            finishRefresh();
        }
    }

    @Override
    public List<FundData.RebackItem> fetchPage(int page) {
        // The event is logged on every page fetch, later pages included.
        Analytics.logEvent(getActivity(), "动态_刷新");
        // The cursor is the number of entries already shown, so a later page starts after them.
        ResponseModels.Response response = ApiClient.getInstance(getActivity()).fetchRebackList(getUserToken(), getUserId(), page == 0 ? 0L : getDataCount());
        // Stays null when the response or its data is missing, and that null is returned to the
        // base class.
        List<FundData.RebackItem> entries = null;
        if (response != null && response.getData() != null) {
            entries = response.getData().getRebackList();
            // Only the first page is cached, so the cache always holds the latest first page, and
            // later pages never overwrite it.
            if (page == 0) {
                CacheUtils.saveCache(getActivity(), CACHE_KEY, entries);
            }
        }
        return entries;
    }

    @Override
    protected String getEmptyText() {
        return "暂无应退款列表";
    }

    @Override
    public void restoreFromCache() {
        super.restoreFromCache();
        Object obj = CacheUtils.loadCache(getActivity(), CACHE_KEY);
        // With nothing cached, items and the adapter are left as they were.
        if (obj != null) {
            // The cached list replaces items as a whole; then the adapter, the loading state and
            // the empty view are updated in that order.
            items = (List) CacheUtils.loadCache(getActivity(), CACHE_KEY);
            updateAdapter();
            onLoadFinished();
            updateEmptyView();
        }
    }
}
