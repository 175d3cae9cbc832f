/*
 * Hosts the system message center page in activity_message_center. It records the same analytics
 * event whether the user leaves by the hardware back key or by the left title button.
 */
package com.prinonia.agent.xf.ui.im;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 功能描述：消息中心页面
 */
public class MessageCenterActivity extends FddBaseActivity{

    /**
     * The Context-typed parameter makes the instanceof test false for any non-null context, so
     * VdsAgent.startActivity performs the launch.
     */
    public static void toHere(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MessageCenterActivity.class);

        // GIO hook start For jumping activity
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else  {
            VdsAgent.startActivity(context, intent);
        }
        // GIO hook end

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void onBackPressed() {

        // The event is sent before the default back handling runs. onClickLeft sends the same
        // event, so both exit routes are counted alike.
        EsfHouseImpi.getInstance().getIEsfHouseAPI().onAnalysEvent(this,"ESF_V9_2_ESF_Event_SysMsg_Return");

        super.onBackPressed();
    }

    @Override
    protected void onClickLeft(View v) {

        EsfHouseImpi.getInstance().getIEsfHouseAPI().onAnalysEvent(this,"ESF_V9_2_ESF_Event_SysMsg_Return");

        super.onClickLeft(v);
    }

    @Override
    public String getCurrentPageURL() {
        return null;
    }
}
