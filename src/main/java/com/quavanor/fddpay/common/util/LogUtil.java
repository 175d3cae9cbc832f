package com.quavanor.fddpay.common.util;

import android.util.Log;

/** Logging for the pay SDK: exceptions go to logcat under one tag. */
public class LogUtil {
    private static final String TAG = "FddPay";

    public static void logException(Throwable e) {
        if (e != null) {
            Log.e(TAG, e.getMessage() == null ? e.toString() : e.getMessage(), e);
        }
    }
}
