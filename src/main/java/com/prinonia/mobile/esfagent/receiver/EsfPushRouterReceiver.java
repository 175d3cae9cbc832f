/*
 * Handles a tapped push notification. It logs the push id, then opens the screen that answers a
 * fixed action string, passing along all the push extras.
 */
package com.prinonia.mobile.esfagent.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.HashMap;

public class EsfPushRouterReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        int type = intent.getIntExtra("extra_push_id", 0);
        if (type != 0) {
            HashMap<String,String> parmas = new HashMap<>();
            parmas.put("type", String.valueOf(type));
            AnalysisUtil.onEvent("JJR_V10_4_Event_Push_Clicked",parmas);
        }

        Intent action = new Intent();
        action.setAction("com.quavanor.app.MainActivity");
        action.addCategory(Intent.CATEGORY_DEFAULT);
        // setFlags replaces any existing flags, so CLEAR_TOP and then NEW_TASK are the only flags
        // set.
        action.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        action.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Every incoming extra is copied, including extra_push_id, so the opened screen receives
        // the same push data.
        if (intent.getExtras() != null) {
            action.putExtras(intent.getExtras());
        }
        if(!(context instanceof Context)) {
            context.startActivity(action);
        } else {
            VdsAgent.startActivity(context,action);
        }
    }
}
