/*
 * Shows the agent's points page. It sets the title and makes the right-hand view a red "积分规则"
 * (points rules) button. That button logs an event and opens the rules page in
 * JsBridgeWebViewActivity, choosing a test or production address from the environment type in gray
 * settings. showCreditDialog shows a dialog whose detail button does the same, but only until a
 * saved preference flag records that it was shown. hasStroreId is read from saved preferences in
 * initExtra.
 */
package com.prinonia.agent.xf.ui.my;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.gray.GraySpUtil;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.prinonia.agent.xf.ui.widget.dialog.CreditDialogFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CreditActivity extends FddBaseActivity {

    private DialogFragment dialog;
    /**
     * Loaded from saved user preferences in initExtra.
     */
    private boolean hasStroreId;

    @Override
    protected void initExtra() {
        hasStroreId = UserSpManager.getInstance(this).isHasStroreId();
    }

    @Override
    public String getCurrentPageURL() {
        // The agent id is appended as a query parameter, so each agent gets a distinct page URL.
        return "app://agent.a.xf/myScore?agentId=" + getAgentId();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.act_fdd_credit;
    }


    @Override
    protected void initViewValue() {
        super.initViewValue();
        setTitle("我的积分");
        // The casts below require the base class's right view to be a TextView; otherwise they
        // throw ClassCastException.
        setRighShow(true);
        ((TextView) right).setText("积分规则");
        ((TextView) right).setTextColor(getResources().getColor(R.color.quavanor_red));
    }

    private void showCreditDialog() {
        // Returns early once the flag is saved, so the dialog shows at most once for as long as
        // that preference stays stored.
        if (UserSpManager.getInstance(this).getScoreDialogFirst())
            return;

        // The detail button repeats the right-button action: it logs the same event and picks the
        // same test or production rules address.
        BaseDialogFragment fragment = new CreditDialogFragment.Builder(CreditActivity.this)
                .setBtnOnClickListener("查看详情", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        EventLog.onEvent(CreditActivity.this, "我的积分_积分规则");
                        int addressType = GraySpUtil.getInstance(CreditActivity.this).getIpAddressEnvironmentType();
                        // 环境类型 1、2 使用测试地址
                        if (addressType == 2 || addressType == 1) {
                            JsBridgeWebViewActivity.toHere(CreditActivity.this, "http://test.example/page/actives/agent-rule/html/pointRule.html", "积分规则", false);
                        } else {
                            JsBridgeWebViewActivity.toHere(CreditActivity.this, "https://prod.example/page/actives/agent-rule/html/pointRule.html", "积分规则", false);
                        }
                    }
                }).create();

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Shows the fragment through VdsAgent when it is a DialogFragment, and directly otherwise,
        // with the same tag either way.
        if (!(fragment instanceof DialogFragment)) {
            fragment.show(fragmentManager, "aaa");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) fragment, fragmentManager, "aaa");
        }
        // Saving the flag after showing makes every later call return at the top.
        UserSpManager.getInstance(this).setScoreDialogFirst(true);

    }


    @Override
    protected void initViewEvent() {
        super.initViewEvent();

        // The right-button click logs "我的积分_积分规则" and opens the rules page. Environment types 1
        // and 2 pick the test address, and any other value picks the production address.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                EventLog.onEvent(CreditActivity.this, "我的积分_积分规则");
                int addressType = GraySpUtil.getInstance(CreditActivity.this).getIpAddressEnvironmentType();
                // 环境类型 1、2 使用测试地址
                if (addressType == 2 || addressType == 1) {
                    JsBridgeWebViewActivity.toHere(CreditActivity.this, "http://test.example/page/actives/agent-rule/html/pointRule.html", "积分规则", false);
                } else {
                    JsBridgeWebViewActivity.toHere(CreditActivity.this, "https://prod.example/page/actives/agent-rule/html/pointRule.html", "积分规则", false);
                }

            }
        });
    }
}
