package com.quavanor.mobile.basecore.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/** Turns a video's page to landscape for full screen and back to portrait. */
public class OrientationUtils {
    private final Activity activity;

    public OrientationUtils(Activity activity) {
        this.activity = activity;
    }

    public void setOrientationLand() {
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public void setOrientationPort() {
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
