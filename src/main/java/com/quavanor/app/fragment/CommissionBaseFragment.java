/*
 * Base list screen for commission records. The inherited list machinery loads pages of
 * CommissionBaseInfoEntity, and this class draws each row: a client name, a project, a time line,
 * the commission amount, and dividers chosen by row position. Subclasses supply only the label for
 * the time line, through onLoginClick. Pull-to-refresh works only from the top. The first page is
 * fetched as page 1 while the list view is locked, and resetting paging starts again at page 1
 * with a new adapter.
 */
package com.quavanor.app.fragment;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.activity.my.Act_commissionJunction;
import com.quavanor.app.bean.CommissionBaseInfoEntity;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.lv.PullToRefreshBase;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.utils.DateUtils;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.ViewUtils;

public abstract class CommissionBaseFragment extends BaseListFragment<CommissionBaseInfoEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_no_pic;
    }

    protected int getItemLayoutId() {
        return R.layout.item_commission;
    }

    @Override
    public View createItemView(int position, View view, ViewGroup parent) {

        // Caches the child views of a row. It is stored in the row's tag, so a recycled row skips
        // the findViewById calls.
        class ViewHolder {
            TextView nameView; //客户名
            TextView projectNameView; //楼盘名称
            TextView timeView; //成交时间
            TextView moneyView; //应结后佣
            View dividerTopLeftView; //分割线(左起)
            View dividerTopView; //分割线（顶部）
            View dividerBottomView; //分割线（底部）
            TextView buttonView; //按钮
            LinearLayout buttonLayout; //按钮容器

            public ViewHolder(View view) {
                nameView = (TextView) view.findViewById(R.id.tv_commission_name);
                projectNameView = (TextView) view.findViewById(R.id.tv_commission_projname);
                timeView = (TextView) view.findViewById(R.id.tv_commission_time);
                moneyView = (TextView) view.findViewById(R.id.tv_commission_money);

                dividerTopLeftView = view.findViewById(R.id.v_divider_top_left);
                dividerTopView = view.findViewById(R.id.v_divider_top);
                dividerBottomView = view.findViewById(R.id.v_divider_bottom);

                buttonView = (TextView) view.findViewById(R.id.tv_commission_button);
                buttonLayout = (LinearLayout) view.findViewById(R.id.ll_commission_button);
            }
        }

        ViewHolder holder;

        if (view == null) {
            // Inflated without a parent, so the root's layout params from the item layout are not
            // applied here.
            view = getInflater().inflate(getItemLayoutId(), null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Every branch sets all three dividers, because a recycled row may carry another
        // position's state. With 3 rows, row 0 shows only the top line, row 1 only the top-left
        // line, and row 2 the top-left and bottom lines. With a single row, the position 0 branch
        // wins, so there is no bottom line.
        if (position == 0) {//第一个item
            holder.dividerTopView.setVisibility(View.VISIBLE);
            holder.dividerTopLeftView.setVisibility(View.GONE);
            holder.dividerBottomView.setVisibility(View.GONE);
        } else if (position == getItemCount() - 1) {//最后一个item
            holder.dividerTopView.setVisibility(View.GONE);
            holder.dividerTopLeftView.setVisibility(View.VISIBLE);
            holder.dividerBottomView.setVisibility(View.VISIBLE);
        } else { //其他 item
            holder.dividerTopView.setVisibility(View.GONE);
            holder.dividerTopLeftView.setVisibility(View.VISIBLE);
            holder.dividerBottomView.setVisibility(View.GONE);
        }

        CommissionBaseInfoEntity info = getItem(position);

        // The name is hidden when null or empty and shown again otherwise, since rows are
        // recycled.
        if (TextUtils.isEmpty(info.custName)) {
            holder.nameView.setVisibility(View.GONE);
        } else {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(info.custName);
        }


        // Each line pairs a fixed label with the value inside a font tag. The amount first goes
        // through AppUtils.formatDouble.
        ViewUtils.setHtmlText(holder.moneyView, "应结后佣：", "<font color=\"#212121\">%s</font>", AppUtils.formatDouble(info.commissionMoney));
        ViewUtils.setHtmlText(holder.projectNameView, "成交楼盘：", "<font color=\"#212121\">%s</font>", info.projectName);

        // The label for the time line comes from the subclass and is fetched again for each row.
        String ordersRecommendTimeStr = onLoginClick();
        ViewUtils.setHtmlText(holder.timeView, ordersRecommendTimeStr, "<font color=\"#212121\">%s</font>", DateUtils.formatDate(info.time));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every row opens the same screen with argument 0, whatever its position.
                Act_commissionJunction.start(getActivity(), 0);
            }
        });

        return view;
    }

    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();
        // Refresh works only by pulling from the top. The list is not clickable, and its selector
        // is a transparent ColorDrawable, so the list draws no pressed highlight.
        this.refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        this.refreshListView.setClickable(false);
        this.refreshListView.getRefreshableView().setSelector(new ColorDrawable(0));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
    }

    @Override
    protected void openRegister() {
        // The base behaviour runs only with a network connection; otherwise onNetworkUnavailable
        // is called.
        if (isNetworkConnected()) {
            super.openRegister();
        } else {
            onNetworkUnavailable();
        }
    }

    protected abstract String onLoginClick();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the adapter together with the destroyed view.
        adapter = null;
    }

    @Override
    protected void loadFirstPage() {
        // The first-page fetch holds the list view's monitor, so it cannot overlap other code that
        // locks the same object. Pages are numbered from 1.
        synchronized (this.refreshListView) {
            data = fetchPage(1);
        }
    }

    @Override
    protected void resetPaging() {
        // Goes back to page 1 and builds a new adapter through the inherited createAdapter.
        pageIndex = 1;
        createAdapter();
    }
}
