/*
 * Screen titled 应退款订单 that only shows its layout. The static start method launches it from another
 * activity, and getLayoutId supplies the layout to the base title class. initViews and initTitle
 * each run the base version first, then hide the footer and set the title.
 */
package com.quavanor.app.activity.my.bonus;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavanor.app.ui.base.BaseTitleActivity;
import com.quavanor.mobile.agent.R;

/**
 * 应退款订单
 */
public class Act_RebackMoney extends BaseTitleActivity {
    /**
     * Plain launch with no extras and no request code, so the caller gets nothing back.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, Act_RebackMoney.class);
        activity.startActivity(intent);
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_reback_money;
    }

    @Override
    protected void initViews() {
        super.initViews();
        footerView.setVisibility(View.GONE);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        setTitle("应退款订单");
    }
}
