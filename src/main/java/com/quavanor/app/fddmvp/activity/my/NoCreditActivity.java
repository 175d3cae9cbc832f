/*
 * Shows the points screen for an agent without credit yet, offering the points rules and an
 * application to become a cooperating agent. The right title button opens the rule page in a web
 * view, choosing the address by environment type. The apply button either reports an earlier
 * application with a toast or opens the application screen. Whenever a started activity returns,
 * the stored credit flag is checked again, and if credit is now open this screen is replaced by
 * CreditActivity.
 */
package com.quavanor.app.fddmvp.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.WebViewActivity;
import com.quavanor.app.activity.my.Act_applyCooperate;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.gray.GraySpUtil;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.agent.R;

public class NoCreditActivity extends FddBaseActivity {
    private boolean isCreditOpen;

    @Override
    public String getPageUrl() {
        // The agent id is appended so each agent's page view is told apart.
        return "app://agent.a.xf/myScore?agentId=" + getAgentId();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fdd_activity_no_credit;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("我的积分");
        setRightVisible(true);
        ((TextView)rightView).setText("积分规则");
        ((TextView) rightView).setTextColor(getResources().getColor(R.color.quavanor_red));
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLog.trackEvent(NoCreditActivity.this, "我的积分_积分规则");
                int environmentType = GraySpUtil.getInstance(NoCreditActivity.this).getEnvironmentType();
                // Types 1 and 2 use the gray-environment rule page; any other value uses the
                // production page.
                if (environmentType == 2 || environmentType == 1) {
                    WebViewActivity.start(NoCreditActivity.this, "http://e.portal-gray.example/page/actives/agent-rule/html/pointRule.html", "积分规则", false);
                } else {
                    WebViewActivity.start(NoCreditActivity.this, "http://e.portal.example/page/actives/agent-rule/html/pointRule.html", "积分规则", false);
                }
            }
        });
        findViewById(R.id.tv_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLog.trackEvent(NoCreditActivity.this, "我的积分_申请合作");
                FddEvent.onEvent("我的积分_申请成为合作经纪人?agentId=" + getAgentId());
                // The saved flag stops a second application from being started.
                if (UserSpManager.getInstance(NoCreditActivity.this).hasAppliedCooperation()) {//已申请
                    Toast.makeText(NoCreditActivity.this, "您已经提交过合作申请，安居通工作人员会线下联系您跟进。", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(NoCreditActivity.this, Act_applyCooperate.class);
                    // Uses request code 1; the return is handled in onActivityResult.
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are ignored, so whatever comes back, only the saved credit
        // flag decides. Finishing after starting CreditActivity keeps this screen off the back
        // stack.
        isCreditOpen = UserSpManager.getInstance(this).isCreditOpen();
        if(isCreditOpen){
            startActivity(new Intent(this, CreditActivity.class));
            finish();
        }
    }
}
