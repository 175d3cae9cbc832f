package com.prinonia.agent.mobile.xf.utils;

import android.util.Log;

/**
 * Log output of the new-house module; a null message is logged as "null".
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
