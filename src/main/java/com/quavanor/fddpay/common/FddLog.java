/*
 * Debug and error logging that forwards to android.util.Log only while the FddPayCache singleton's
 * isDebug flag is true; otherwise each message is dropped.
 */
package com.quavanor.fddpay.common;

import android.support.annotation.NonNull;
import android.util.Log;

public class FddLog {
    public static void d(@NonNull String tag, @NonNull String msg) {
        if (FddPayCache.getInstance().isDebug) {
            Log.d(tag, msg);
        }
    }

    public static void e(@NonNull String tag, @NonNull String msg) {
        if (FddPayCache.getInstance().isDebug) {
            Log.e(tag, msg);
        }
    }
}
