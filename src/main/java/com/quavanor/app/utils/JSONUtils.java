/*
 * Reads typed values from an org.json JSONObject, returning the caller's default when the key is
 * missing or holds JSON null. Each getter checks isNull first, then takes the opt value, logging
 * any exception and keeping the default.
 */
package com.quavanor.app.utils;

import android.util.Log;

import org.json.JSONObject;

public class JSONUtils {

    private final static String TAG = JSONUtils.class.getSimpleName();

    public static String getString(String key, JSONObject json,
            String defaultValue) {
        // isNull is true both for an absent key and for JSON null; a null json argument throws
        // here, outside the try.
        if (!json.isNull(key)) {
            try {
                defaultValue = json.optString(key);
            } catch (Exception e) {
                LogUtils.d(TAG, Log.getStackTraceString(e));
            }
        }
        return defaultValue;
    }

    public static boolean getBoolean(String key, JSONObject json,
            boolean defaultValue) {
        if (!json.isNull(key)) {
            try {
                // optBoolean yields false for values it cannot read as a boolean, so the default
                // applies only to missing or null keys.
                defaultValue = json.optBoolean(key);
            } catch (Exception e) {
                LogUtils.d(TAG, Log.getStackTraceString(e));
            }
        }
        return defaultValue;
    }

    public static int getInt(String key, JSONObject json, int defValue) {
        if (!json.isNull(key)) {
            try {
                // A present but non-numeric value gives 0, not the default: {"n":"abc"} with
                // default 5 returns 0.
                defValue = json.optInt(key);
            } catch (Exception e) {
                LogUtils.d(TAG, Log.getStackTraceString(e));
            }
        }
        return defValue;
    }
}
