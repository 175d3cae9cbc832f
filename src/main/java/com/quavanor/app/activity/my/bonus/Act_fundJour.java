/*
 * Shows the fund statement screen with its title set, the right title view hidden, and an
 * analytics event logged each time the view is built.
 */
package com.quavanor.app.activity.my.bonus;

import com.quavanor.app.analytics.Analytics;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.mobile.agent.R;

public class Act_fundJour extends BaseActivity2 {
    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_fund_jour;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleRightVisible(false);
        setTitle("资金明细");
        Analytics.trackEvent(this, "成交奖_资金明细");
    }
}
