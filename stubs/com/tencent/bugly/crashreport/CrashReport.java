// Stand-in for Tencent Bugly's crash-report SDK: the served SDK sends every start and crash to Tencent's
// server and ends the process on an uncaught exception on any thread; here nothing is sent or handled.
// Only the member this project calls.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
