package com.quavanor.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.mobile.esfagent.sdk.JumpHandler;
import com.quavanor.app.receiver.PushMessageManager;
import com.quavanor.app.utils.LogUtils;

/**
 * Opens the page that a message's action names, as a tapped push does: second-hand pages through
 * JumpHandler, the rest through PushMessageManager.redirectApp.
 */
public class HybridUtils {

    private static final String TAG = "HybridUtils";

    public static void hybridAction(Activity activity, String action, String jumpData) {
        try {
            if (!JumpHandler.handleJump(activity, action, jumpData)) {
                Intent intent = PushMessageManager.getInstance().redirectApp(activity, action, jumpData);
                if (intent.getBooleanExtra("jumpRentBookModule", false)) {
                    EsfHouseImpi.getInstance().getIEsfHouseAPI().jumpRentBookModule(activity, intent.getLongExtra("guideId", 0));
                } else {
                    activity.startActivity(intent);
                }
            }
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
    }
}
