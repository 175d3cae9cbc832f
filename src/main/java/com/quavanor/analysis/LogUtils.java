package com.quavanor.analysis;

import android.util.Log;

/** Debug log of the analysis module; prints only while FddAnalysis.setLogPrintout(true). */
class LogUtils {

    static boolean enabled;

    static void debug(String msg) {
        if (enabled) {
            Log.d("FddAnalysis", msg);
        }
    }
}
