/*
 * Handles a tapped push notification. It logs the push id, then unwraps the Intent carried in the
 * "intent" extra and starts it. It starts the Intent only when it resolves to an activity in this
 * app's own package.
 */
package com.prinonia.mobile.esfagent.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.HashMap;

public class EsfPushDefaultReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int type = intent.getIntExtra("extra_push_id", 0);
        // A missing extra reads as 0, so no analytics event is sent.
        if (type != 0) {
            HashMap<String,String> parmas = new HashMap<>();
            parmas.put("type", String.valueOf(type));
            AnalysisUtil.onEvent("JJR_V10_4_Event_Push_Clicked",parmas);
        }
        Intent action = intent.getParcelableExtra("intent");
        if (action == null) {
            return;
        }
        ComponentName component = action.resolveActivity(context.getPackageManager());
        // Stops when nothing resolves or the resolved activity belongs to another package.
        if (component == null || !context.getPackageName().equals(component.getPackageName())) {
            return;
        }
        // Pinning the resolved component makes the start target exactly the activity that was
        // checked. Clearing the URI read and write grant flags means the started activity receives
        // no URI permissions from them.
        action.setComponent(component);
        action.setFlags(action.getFlags()
                & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        // NEW_TASK is added because the start comes from a receiver context, not from an activity.
        action.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            if(!(context instanceof Context)) {
                context.startActivity(action);
            } else {
                VdsAgent.startActivity(context,action);
            }
        } catch (Exception e) {

        }
    }
}
