/*
 * Stores four login and trade strings in one private SharedPreferences file through a lazily
 * created singleton. Each setter writes one key and each getter reads it back.
 */
package com.quavanor.fddpay.offline.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

/**
 * Sp管理类
 *
 */
public class SpManager {
    private SharedPreferences sp;
    private static final String USERNAME = "userName";
    private static final String PASS_WORD = "password";
    private static final String TRADE_ORIN = "tradeOrin";
    private static final String TRADE_ORIN_KEY = "tradeOrinKey";
    private static final String SP_FILE_NAME = "sp_file";
    private static SpManager sInstance;

    private SpManager() {

    }

    /**
     * The first call opens the preferences file from the application context. Later calls ignore
     * their context argument, and the Activity passed in is never stored.
     */
    public static SpManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SpManager();
            sInstance.sp = context.getApplicationContext().getSharedPreferences
                    (SP_FILE_NAME, Context.MODE_PRIVATE);
        }
        return sInstance;
    }

    public void setUserName(@NonNull String userName) {
        this.putString(USERNAME, userName);
    }

    public String getUserName() {
        return this.getString(USERNAME);
    }

    public void setPassword(@NonNull String mPassword) {
        this.putString(PASS_WORD, mPassword);
    }

    public String getPassword() {
        return this.getString(PASS_WORD);
    }

    public void setTradeOrin(@NonNull String tradeOrin) {
        this.putString(TRADE_ORIN, tradeOrin);
    }

    public String getTradeOrin() {
        return this.getString(TRADE_ORIN);
    }

    public void setTradeOrinKey(@NonNull String tradeOrinKey) {
        this.putString(TRADE_ORIN_KEY, tradeOrinKey);
    }

    public String getTradeOrinKey() {
        return this.getString(TRADE_ORIN_KEY);
    }

    private void putString(@NonNull String key, @NonNull String value) {
        // apply() queues the disk write in the background, but the new value is visible to
        // getString at once.
        sp.edit().putString(key, value).apply();
    }

    private String getString(@NonNull String key) {
        // A key that was never written yields "" rather than null, so every getter returns a
        // non-null string.
        return sp.getString(key, "");
    }
}
