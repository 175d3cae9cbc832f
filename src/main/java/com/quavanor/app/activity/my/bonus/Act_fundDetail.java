/*
 * Opens the fund detail screen for one order: start passes the order id as the long extra
 * "order_id" and logs an analytics event, and the lifecycle hooks set the layout, hide the title's
 * right view and set the title.
 */
package com.quavanor.app.activity.my.bonus;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavanor.app.analytics.Analytics;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.mobile.agent.R;

/**
 * 资金详情
 */
public class Act_fundDetail extends BaseActivity2 {
    public static void start(Activity from,long orderId) {
        Intent intent = new Intent(from, Act_fundDetail.class);
        intent.putExtra("order_id", orderId);
        from.startActivity(intent);
        Analytics.trackEvent(from, "资金明细_资金详情");
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_fund_detail;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleRightView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        setTitle("资金详情");
    }

}
