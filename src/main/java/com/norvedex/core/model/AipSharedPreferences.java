package com.norvedex.core.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.landicorp.mpos.allinpay.reader.model.AIPDeviceInfo;
import com.landicorp.mpos.allinpay.reader.model.MPosAIPDeviceInfo;

/** The reader app's stored settings: the chosen reader, what it said about itself, the user. */
public class AipSharedPreferences {
    private static final String NAME = "aip_preferences";
    private static final String KEY_DEVICE = "device_info";
    private static final String KEY_MPOS_DEVICE = "mpos_device_info";
    private static final String KEY_USER_NAME = "user_name";
    private static AipSharedPreferences sInstance;

    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    private AipSharedPreferences(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized AipSharedPreferences getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AipSharedPreferences(context);
        }
        return sInstance;
    }

    /** The chosen reader; null when none is chosen. */
    public AIPDeviceInfo getDeviceInfo() {
        return read(KEY_DEVICE, AIPDeviceInfo.class);
    }

    public void setDeviceInfo(AIPDeviceInfo info) {
        write(KEY_DEVICE, info);
    }

    /** What the reader said about itself at the last trade; an empty one when never read. */
    public MPosAIPDeviceInfo getMPosDeviceInfo() {
        MPosAIPDeviceInfo info = read(KEY_MPOS_DEVICE, MPosAIPDeviceInfo.class);
        return info != null ? info : new MPosAIPDeviceInfo();
    }

    public void setMPosDeviceInfo(MPosAIPDeviceInfo info) {
        write(KEY_MPOS_DEVICE, info);
    }

    public String getUserName() {
        return sp.getString(KEY_USER_NAME, "");
    }

    public void setUserName(String userName) {
        sp.edit().putString(KEY_USER_NAME, userName).apply();
    }

    private <T> T read(String key, Class<T> type) {
        String json = sp.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    private void write(String key, Object value) {
        if (value == null) {
            sp.edit().remove(key).apply();
        } else {
            sp.edit().putString(key, gson.toJson(value)).apply();
        }
    }
}
