/*
 * Shows the agent's credit page and adds a right-hand title button that opens the credit rules in
 * a WebViewActivity. The rules page host is chosen from GraySpUtil's environment type: types 1 and
 * 2 load the page on the test portal host, and every other type loads it from the regular host.
 * preInit reads the stored shown flag. showCreditDialog shows a tip dialog with the same rules
 * link and then records in UserSpManager that the tip was shown.
 */
package com.quavanor.app.fddmvp.activity.my;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.quavanor.app.WebViewActivity;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.fragment.dialog.CreditDialogFragment;
import com.quavanor.app.gray.GraySpUtil;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.agent.R;

/**
 * 我的积分
 */
public class CreditActivity extends FddBaseActivity {
    private boolean creditDialogShown;
    private DialogFragment creditDialog;

    @Override
    protected void preInit() {
        creditDialogShown = UserSpManager.getInstance(this).isCreditDialogShown();
    }

    @Override
    public String getPageUrl() {
        // The page URL embeds the current agent id as the agentId query parameter.
        return "app://agent.a.xf/myScore?agentId=" + getAgentId();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fdd_activity_credit;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("我的积分");
        // rightView is cast to TextView, so the right view in the layout must be a TextView or
        // these casts fail.
        setRightVisible(true);
        ((TextView) rightView).setText("积分规则");
        ((TextView) rightView).setTextColor(getResources().getColor(R.color.quavanor_red));
    }

    private void showCreditDialog() {
        // The tips flag makes this a one-time dialog: it is set right after the dialog is shown,
        // so later calls skip the builder.
        if (!UserSpManager.getInstance(this).isCreditTipsShown()) {
            new CreditDialogFragment.Builder(this)
                    .setButton("查看详情", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventLog.trackEvent(CreditActivity.this, "我的积分_积分规则");

                            // This is the same environment check as in the title-button handler,
                            // so changing a host means editing both places.
                            int environment = GraySpUtil.getInstance(CreditActivity.this).getEnvironmentType();
                            if (environment == 2
                                    || environment == 1) {
                                WebViewActivity.start(CreditActivity.this,
                                        "http://e.agent-portal-test.example/page/actives/agent-rule/html/pointRule.html",
                                        "积分规则", false);
                            } else {
                                WebViewActivity.start(CreditActivity.this,
                                        "http://e.agent-portal.example/page/actives/agent-rule/html/pointRule.html",
                                        "积分规则", false);
                            }
                        }
                    }).build()
                    .showDialog(getSupportFragmentManager(), "aaa");
            UserSpManager.getInstance(this).setCreditTipsShown(true);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Every tap logs the event before opening the rules page.
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventLog.trackEvent(CreditActivity.this, "我的积分_积分规则");

                int environment = GraySpUtil.getInstance(CreditActivity.this).getEnvironmentType();
                if (environment == 2
                        || environment == 1) {
                    WebViewActivity.start(CreditActivity.this,
                            "http://e.agent-portal-test.example/page/actives/agent-rule/html/pointRule.html",
                            "积分规则", false);
                } else {
                    WebViewActivity.start(CreditActivity.this,
                            "http://e.agent-portal.example/page/actives/agent-rule/html/pointRule.html",
                            "积分规则", false);
                }
            }
        });
    }

}
