/*
 * Static wrappers over android.util.Log for error, debug, info and verbose messages, each with and
 * without a Throwable. Every method checks one flag, read once when the class initializes, that
 * tells whether the installed APK is debuggable, so builds that are not debuggable produce no
 * output.
 */
package com.prinonia.mobile.esfagent.utils;

import android.util.Log;

import com.prinonia.mobile.esfagent.env.AgentApplication;

public class AgentLog {

    /**
     * Evaluated at class initialization, so the application context must already be set by the
     * first call into this class.
     */
    private static final boolean DEBUG = AndroidUtils.isApkDebugable(AgentApplication.getAppContext());

    private AgentLog() {
    }

    public static final void e(String tag, String msg) {
        if (DEBUG)
            Log.e(tag, msg);
    }

    public static final void e(String tag, String msg, Throwable tr) {
        if (DEBUG)
            Log.e(tag, msg, tr);
    }

    public static final void d(String tag, String msg) {
        if (DEBUG)
            Log.d(tag, msg);
    }

    public static final void d(String tag, String msg, Throwable tr) {
        if (DEBUG)
            Log.d(tag, msg, tr);
    }

    public static final void i(String tag, String msg) {
        if (DEBUG)
            Log.i(tag, msg);
    }

    public static final void i(String tag, String msg, Throwable tr) {
        if (DEBUG)
            Log.i(tag, msg, tr);
    }

    public static final void v(String tag, String msg) {
        if (DEBUG)
            Log.v(tag, msg);
    }

    public static final void v(String tag, String msg, Throwable tr) {
        if (DEBUG)
            Log.v(tag, msg, tr);
    }
}
