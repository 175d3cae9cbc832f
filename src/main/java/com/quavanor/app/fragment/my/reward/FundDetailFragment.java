/*
 * Shows the payout detail for one order, whose id comes from the hosting activity's intent.
 * initViews reads that id, finds the views and hides both the content area and the record log.
 * loadData fetches the detail through ApiClient with the user token, user id and order id and
 * stores it in fundDetail. bindData then fills the labelled fields and shows the content, or keeps
 * the content hidden if fundDetail is still null. showRecords adds one row per payout record to
 * recordContainer and styles the first row apart from the others.
 */
package com.quavanor.app.fragment.my.reward;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quavanor.protocol.model.FundModels.FundData;
import com.quavanor.protocol.model.ResponseModels;
import com.quavanor.app.core.api.ApiClient;
import com.quavanor.app.fragment.base.BaseDetailFragment;
import com.quavanor.app.utils.DateUtils;
import com.quavanor.app.utils.MoneyUtils;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.ViewUtils;

import java.util.List;

public class FundDetailFragment extends BaseDetailFragment {
    private ScrollView contentView;
    private TextView moneyView;
    private TextView moneyBeforeView;
    private TextView reasonView;
    private TextView customerView;
    private TextView callView;
    private TextView houseView;
    private TextView orderIdView;
    private TextView subscribeTimeView;
    private TextView signTimeView;
    private LinearLayout logLayout;
    private LinearLayout recordContainer;
    private long orderId;
    private FundData.FundDetail fundDetail;
    private View lineView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fund_detail;
    }

    @Override
    public void initViews() {
        super.initViews();
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // A missing extra yields 0, and a null intent leaves orderId at its field default of
            // 0, so the request is then made for order 0.
            orderId = intent.getLongExtra("order_id", 0);
        }
        contentView = (ScrollView) findView(R.id.sv_content);
        // Hidden until bindData has a detail to show, so empty labels never appear.
        contentView.setVisibility(View.GONE);
        moneyView = (TextView) findView(R.id.tv_reward_money);
        moneyBeforeView = (TextView) findView(R.id.tv_reward_money_before);
        reasonView = (TextView) findView(R.id.tv_reward_reason);
        customerView = (TextView) findView(R.id.tv_reward_customer);
        callView = (TextView) findView(R.id.tv_reward_call);
        houseView = (TextView) findView(R.id.tv_reward_house);
        orderIdView = (TextView) findView(R.id.tv_reward_order_id);
        subscribeTimeView = (TextView) findView(R.id.tv_subscribe_time);
        signTimeView = (TextView) findView(R.id.tv_sign_time);
        lineView = findView(R.id.v_fund_detail_line);
        logLayout = (LinearLayout) findView(R.id.ll_fund_detail_log);
        // Stays hidden unless showRecords receives at least one record.
        logLayout.setVisibility(View.GONE);
        recordContainer = (LinearLayout) findView(R.id.ll_fund_detail_record_content);
    }

    @Override
    public boolean loadData() {
        ResponseModels.Response response = ApiClient.getInstance(getActivity()).fetchFundDetail(getUserToken(), getUserId(), orderId);
        // A null response or null data leaves fundDetail unchanged, so bindData takes its hidden
        // branch when nothing has loaded yet.
        if (response != null && response.getData() != null) {
            fundDetail = response.getData().getFundDetail();
        }
        // Returns true whether or not the fetch produced a detail.
        return true;
    }

    @Override
    public void bindData() {
        if (fundDetail != null) {
            contentView.setVisibility(View.VISIBLE);
            // The label is followed by the amount formatted by MoneyUtils and wrapped in an HTML
            // font tag, so only the value is coloured.
            ViewUtils.setHtmlText(moneyView, "发放金额：  ", "<font color=\"#06c9b4\">%s</font>", MoneyUtils.format(fundDetail.getMoney()));
            // The earlier amount is shown only when it is positive; zero or a negative value hides
            // it.
            if (fundDetail.getMoneyBefore() <= 0) {
                moneyBeforeView.setVisibility(View.GONE);
            } else {
                moneyBeforeView.setVisibility(View.VISIBLE);
                // Unlike the main amount, this value is printed with String.valueOf and is not
                // passed through MoneyUtils.
                moneyBeforeView.setText(String.valueOf(fundDetail.getMoneyBefore()));
                // OR-ing keeps the view's existing paint flags and adds strike-through, so the
                // earlier amount appears crossed out.
                moneyBeforeView.setPaintFlags(moneyBeforeView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // The status is shown as String.valueOf of the raw value, not mapped to any other
            // text.
            ViewUtils.setHtmlText(reasonView, "当前状态：  ", "<font color=\"#ff5000\">%s</font>", String.valueOf(fundDetail.getStatus()));
            ViewUtils.setHtmlText(customerView, "客        户：  ", "<font color=\"#212121\">%s</font>", fundDetail.getCustomerName());
            ViewUtils.setHtmlText(callView, "手机号码：  ", "<font color=\"#212121\">%s</font>", fundDetail.getPhone());
            ViewUtils.setHtmlText(houseView, "成交楼盘：  ", "<font color=\"#212121\">%s</font>", fundDetail.getHouseName());
            ViewUtils.setHtmlText(orderIdView, "订   单   号：  ", "<font color=\"#212121\">%s</font>", String.valueOf(fundDetail.getOrderId()));
            ViewUtils.setHtmlText(subscribeTimeView, "认购时间：  ", "<font color=\"#212121\">%s</font>", DateUtils.format(fundDetail.getSubscribeTime()));
            ViewUtils.setHtmlText(signTimeView, "签约时间：  ", "<font color=\"#212121\">%s</font>", DateUtils.format(fundDetail.getSignTime()));
            // Passed on even when null; showRecords handles both a null and an empty list.
            showRecords(fundDetail.getRecordList());
        } else {
            contentView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示发放记录日志
     */
    public void showRecords(List<FundData.FundRecord> fundRecordList) {
        // Both null and an empty list hide the log section and add no rows.
        if (fundRecordList == null || fundRecordList.size() == 0) {
            logLayout.setVisibility(View.GONE);
            return;
        }
        logLayout.setVisibility(View.VISIBLE);
        int cnt = fundRecordList.size();
        FundData.FundRecord fundRecord;
        View itemLayout;
        ImageView leftImg;
        TextView currentStateTx;
        TextView fundTimeTx;
        View topIco;
        // Rows are appended in list order. Index 0 gets the first icon, green text and no top
        // connector; every later row gets the second icon, black text and a visible connector.
        // With three records, row 1 is green without a connector and rows 2 and 3 are black with
        // connectors.
        for (int i = 0; i < cnt; i++) {
            itemLayout = View.inflate(getActivity(), R.layout.item_fund_detail_record, null);
            fundRecord = fundRecordList.get(i);
            leftImg = (ImageView) itemLayout.findViewById(R.id.iv_fund_detail);
            currentStateTx = (TextView) itemLayout.findViewById(R.id.tv_current_state);
            fundTimeTx = (TextView) itemLayout.findViewById(R.id.tv_fund_time);
            topIco = itemLayout.findViewById(R.id.v_item_top);
            if (i == 0) {
                leftImg.setImageResource(R.drawable.ico_fund_record_1);
                topIco.setVisibility(View.GONE);
                currentStateTx.setTextColor(getResources().getColor(R.color.font_color_green_2));
                fundTimeTx.setTextColor(getResources().getColor(R.color.font_color_green_2));
            } else {
                leftImg.setImageResource(R.drawable.ico_fund_record_2);
                topIco.setVisibility(View.VISIBLE);
                currentStateTx.setTextColor(getResources().getColor(R.color.font_color_black2));
                fundTimeTx.setTextColor(getResources().getColor(R.color.font_color_black2));
            }
            currentStateTx.setText(fundRecord.getState());
            fundTimeTx.setText(fundRecord.getTime());
            // Each row fills the container's width, and its height wraps its content.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            recordContainer.addView(itemLayout, params);
        }
    }
}
