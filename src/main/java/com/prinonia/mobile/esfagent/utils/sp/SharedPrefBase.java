package com.prinonia.mobile.esfagent.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file, read and written by key; each set is applied at once.
 */
public class SharedPrefBase {

    private final SharedPreferences mPreferences;

    public SharedPrefBase(Context context, String name, int mode) {
        mPreferences = context.getSharedPreferences(name, mode);
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void setString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return mPreferences.getLong(key, defValue);
    }

    public void setLong(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }
}
