/*
 * Reads a string, boolean or int from a JSONObject, returning def when the key is missing or holds
 * JSON null.
 */
package com.prinonia.agent.mobile.xf.utils;

import android.util.Log;

import org.json.JSONObject;

public class JSONUtils {
    private static final String TAG = "JSONUtils";
    public static String getJSONValue(String key, JSONObject jsonObject, String def) {
        String value = def;
        // isNull runs outside the try, so a null jsonObject throws NullPointerException to the
        // caller.
        if(!jsonObject.isNull(key)){
            try{
                value = jsonObject.optString(key);
            }catch (Exception e){
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }
        }
        return value;
    }

    public static boolean getJSONValue(String key, JSONObject jsonObject, boolean def) {
        boolean value = def;
        if(!jsonObject.isNull(key)){
            try{
                value = jsonObject.optBoolean(key);
            }catch (Exception e){
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }
        }
        return value;
    }

    public static int getJSONValue(String key, JSONObject jsonObject, int def) {
        int value = def;
        if(!jsonObject.isNull(key)){
            try{
                // Past the isNull check, optInt decides the result: a value it cannot convert
                // gives 0, not def. So {"n":"abc"} read with def 5 returns 0.
                value = jsonObject.optInt(key);
            }catch (Exception e){
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }
        }
        return value;
    }
}
