/*
 * Opens the member list layout for one group. start writes the group id, title and circle type
 * under fixed keys, initParams reads them back under the same keys, and the group id goes into the
 * event name. finish runs the base class hook before closing.
 */
package com.quavanor.app.chat.mutiuserchat;

import android.content.Context;
import android.content.Intent;

import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.mobile.agent.R;

public class ACT_ChatCircleMember extends BaseActivity {

    public String groupId = ""; // 群id
    public String title = ""; // 标题
    /**
     * Defaults to 0 when the launching Intent lacks "circleType".
     */
    public int circleType;

    public static void start(Context context, String groupId, String title, int circleType) {
        Intent intent = new Intent();
        intent.setClass(context, ACT_ChatCircleMember.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("title", title);
        intent.putExtra("circleType", circleType);
        context.startActivity(intent);
    }

    @Override
    protected void initParams() {
        super.initParams();
        Intent intent = getIntent();
        if (intent != null) {
            groupId = intent.getStringExtra("groupId");
            title = intent.getStringExtra("title");
            circleType = intent.getIntExtra("circleType", 0);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The caption is fixed here; the title extra stays in its public field.
        setTitle("圈子成员");
    }

    @Override
    public String getEventName() {
        return "app://agent.a.xf/chatCircleMember" + "?groupId=" + groupId;
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.act_chatcirclemember;
    }

    @Override
    public void finish() {
        onBeforeFinish();
        super.finish();
    }

}
