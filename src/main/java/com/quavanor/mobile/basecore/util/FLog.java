/*
 * Wraps android.util.Log with the same e, d, i and v calls, each with and without a Throwable.
 * Every call forwards only while the shared DEBUG flag is true, so clearing that flag silences all
 * logging routed through here.
 */
package com.quavanor.mobile.basecore.util;

import android.util.Log;

/**
 * 同android.util.Log
 */
public class FLog {

    /**
     * Public and mutable, so any code can switch all FLog output on or off at runtime; it starts
     * on.
     */
    public static boolean DEBUG = true;

    public final static void e(String tag, String msg) {
        if (DEBUG) Log.e(tag, msg);
    }

    public final static void d(String tag, String msg) {
        if (DEBUG) Log.d(tag, msg);
    }

    public final static void i(String tag, String msg) {
        if (DEBUG) Log.i(tag, msg);
    }

    public final static void v(String tag, String msg) {
        if (DEBUG) Log.v(tag, msg);
    }

    public final static void e(String tag, String msg, Throwable throwable) {
        if (DEBUG) Log.e(tag, msg, throwable);
    }

    public final static void d(String tag, String msg, Throwable throwable) {
        if (DEBUG) Log.d(tag, msg, throwable);
    }

    public final static void i(String tag, String msg, Throwable throwable) {
        if (DEBUG) Log.i(tag, msg, throwable);
    }

    public final static void v(String tag, String msg, Throwable throwable) {
        if (DEBUG) Log.v(tag, msg, throwable);
    }

}
