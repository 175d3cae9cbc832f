/*
 * Thin wrappers over android.util.Log: every public logging call ends in the private log method,
 * which prints only when isLoggable passes and uses the class TAG when the given tag is null.
 */
package com.quavanor.mobile.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "FangDuoDuo";

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void log(String msg) {
        debug(msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg, Log.DEBUG);
    }

    public static void error(String tag, String msg) {
        log(tag, msg, Log.ERROR);
    }

    public static String getTag(Class cls) {
        String tag = cls.getSimpleName();
        // Keeps only the first 23 characters of the simple class name, so a 30-character name is
        // cut to characters 0 through 22.
        if (tag.length() > 23) {
            tag = tag.substring(0, 23);
        }
        return tag;
    }

    public static boolean isLoggable(String tag, int level) {
        // Passes when either the given tag or the shared TAG is enabled for the level.
        return Log.isLoggable(tag, level) || Log.isLoggable(TAG, level);
    }

    private static void log(String tag, String msg, int level) {
        if (isLoggable(tag, level)) {
            Log.println(level, tag == null ? TAG : tag, msg);
        }
    }
}
