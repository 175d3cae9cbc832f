/*
 * Shows one category of system messages, chosen by the int extra type that launch puts in the
 * intent. initViews reads the extra into messageType and sets the title from it, and getEventName
 * builds an app event path from the same value plus the agent id.
 */
package com.quavanor.app.chat.mutiuserchat;

import android.content.Context;
import android.content.Intent;

import com.quavanor.app.ui.base.BaseActivity;

public class SystemMessageActivity extends BaseActivity {
    protected int messageType;

    public static void launch(Context ctx, int type) {
        Intent i = new Intent();
        i.setClass(ctx, SystemMessageActivity.class);
        i.putExtra("type", type);
        ctx.startActivity(i);
    }

    @Override
    public String getEventName() {
        StringBuilder builder = new StringBuilder();
        // Types 3, 6 and 5 each pick a path. Any other value, including -1 for a missing extra or
        // 0 before initViews has run, yields only the agentId query.
        if(messageType==3)
            builder.append("app://agent.a.xf/systemNotification");
        else if(messageType==6)
            builder.append("app://agent.a.xf/reservationOwner");
        else if(messageType==5)
            builder.append("app://agent.a.xf/xHouseCustomerProgress");
        builder.append("?agentId=" + getUserId());
        return builder.toString();
    }

    @Override
    protected Integer getLayoutId() {
        return com.quavanor.mobile.agent.R.layout.activity_system_message;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // -1 when launched without the extra, in which case no title is set here.
        messageType = getIntent().getIntExtra("type",-1);
        if(messageType==3) {
            setTitle("通知提醒");
        } else if(messageType==6){
            setTitle("预约业主");
        }  else if(messageType==5){
            setTitle("新房客户进度");
        }
    }

    @Override
    public void finish() {
        goToMainIfNotRunning();
        super.finish();
    }
}
