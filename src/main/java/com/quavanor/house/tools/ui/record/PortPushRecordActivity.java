/*
 * Opens a screen built from the port_push_record_activity layout, with all other behaviour
 * inherited from FddBaseActivity; callers enter it through toHere.
 */
package com.quavanor.house.tools.ui.record;

import android.content.Context;
import android.content.Intent;

import com.quavanor.house.tools.R;
import com.quavanor.house.tools.base.activity.FddBaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;

public class PortPushRecordActivity extends FddBaseActivity {
    /**
     * Builds an explicit intent for this activity and launches it from the given context through
     * VdsAgent.startActivity.
     */
    public static void toHere(Context context) {
        Intent intent = new Intent(context, PortPushRecordActivity.class);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.port_push_record_activity;
    }

    @Override
    public String getCurrentPageURL() {
        return null;
    }

}
