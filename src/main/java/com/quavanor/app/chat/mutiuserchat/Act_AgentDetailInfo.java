/*
 * Opens the detailed profile layout for one agent, whose id comes from either of two starters.
 * startForResult also passes a request code so the calling activity gets a result callback, while
 * start needs only a Context. initParams reads the id back, and getEventName appends it as a query
 * parameter.
 */
package com.quavanor.app.chat.mutiuserchat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.mobile.agent.R;

public class Act_AgentDetailInfo extends BaseActivity {

    /**
     * Holds 0 when the launching Intent carries no "agentId".
     */
    public int agentId;

    public static void startForResult(Activity activity, int agentId, int requestCode) {
        Intent intent = new Intent(activity, Act_AgentDetailInfo.class);
        intent.putExtra("agentId", agentId);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Context context, int agentId) {
        Intent intent = new Intent(context, Act_AgentDetailInfo.class);
        intent.putExtra("agentId", agentId);
        context.startActivity(intent);
    }

    @Override
    protected void initParams() {
        super.initParams();
        Intent intent = getIntent();
        if (intent != null) {
            // Both starters write the same "agentId" key, so this read works for either entry
            // path.
            agentId = intent.getIntExtra("agentId", 0);
        }
    }

    @Override
    public String getEventName() {
        return "app://agent.a.xf/chatAgentDetailInfo" + "?agentId=" + agentId;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_agent_info_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("详细资料");
    }
}
