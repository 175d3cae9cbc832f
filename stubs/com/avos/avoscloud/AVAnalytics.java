// Stand-in for the LeanCloud analytics class AVAnalytics (not served by any registry): only the members this project calls; no network.
package com.avos.avoscloud;

import android.content.Context;

public class AVAnalytics {
    private static boolean crashReport;

    /** Turns the crash report on or off; reports are not sent anywhere here. */
    public static void enableCrashReport(Context context, boolean enable) {
        crashReport = enable;
    }
}
