/*
 * Writes debug and error messages to Logcat, tagged with FddMedia's simple class name, only while
 * the static DEBUG flag is true.
 */
package com.quavanor.media.util;

import android.util.Log;

import com.quavanor.media.FddMedia;

public class FddMediaLog {

    private static boolean DEBUG = true;
    private static final String TAG = FddMedia.class.getSimpleName();

    public static void d(String msg) {
        if (DEBUG) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (DEBUG) {
            Log.e(TAG, msg);
        }
    }
}
