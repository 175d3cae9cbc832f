package com.quavanor.feedback.api.Utils;

import android.app.Activity;

public class ScreenUtils {

    /** Runs on the activity's UI thread, unless the activity is gone or finishing. */
    public static void runOnUiThreadSafety(Activity activity, Runnable runnable) {
        if (activity == null || activity.isFinishing() || runnable == null) {
            return;
        }
        activity.runOnUiThread(runnable);
    }
}
