/*
 * Hosts the announcement list layout for one group. initParams reads the group id and circle type
 * from the launching Intent, and the group id is used in the event name. initViews sets the title
 * and logs an analytics event.
 */
package com.quavanor.app.chat.mutiuserchat;

import android.content.Intent;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.mobile.agent.R;

public class ACT_AnnounceList extends BaseActivity {

    public String groupId = "";
    /**
     * Holds 0 when the "circleType" extra is absent.
     */
    public int circleType;

    @Override
    public String getEventName() {
        return "app://agent.a.xf/groupNotice" + "?groupId=" + groupId;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_circle_announce;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("圈子公告");
        EventLog.trackEvent(getSelf(), "圈子_圈子公告");
    }

    @Override
    protected void initParams() {
        super.initParams();
        Intent i = getIntent();
        if (i != null) {
            groupId = i.getStringExtra("groupId");
            circleType = i.getIntExtra("circleType", 0);
        }
    }

    @Override
    public void finish() {
        onBeforeFinish();
        super.finish();
    }
}
