/*
 * Reads and writes a first-login flag and the user's id, name, mobile and token. It uses the same
 * "local_data" preferences file and the same keys as BaseSPManager, so a user saved here is what
 * BaseSPManager.isLogin and its getters read.
 */
package com.quavanor.mobile.fddhouseownersell.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalShared {

    private static final String LOCAL_DATA = "local_data";
    /********
     * user
     ********/
    private static final String FLAG_FIRST_LOGIN = "FLAG_FIRST_LOGIN";
    private static final String FLAG_USER_ID = "FLAG_USER_ID";// int
    private static final String FLAG_USER_NAME = "FLAG_USER_NAME"; // String
    private static final String FLAG_USER_MOBILE = "FLAG_USER_MOBILE"; // String
    private static final String FLAG_USER_TOKEN = "FLAG_USER_TOKEN"; // String

    private SharedPreferences mShared;

    public LocalShared(Context context) {
        mShared = context.getSharedPreferences(LOCAL_DATA ,Context.MODE_PRIVATE);
    }

    /**
     * Stores false. The flag reads true until this runs, and BaseSPManager.baseclear makes it true
     * again by clearing the file.
     */
    public void setFirstLogin() {
        mShared.edit().putBoolean(FLAG_FIRST_LOGIN, false).commit();
    }

    public boolean getFirstLogin() {
        return mShared.getBoolean(FLAG_FIRST_LOGIN, true);
    }

    /**
     * All four values go through one editor and one commit, so they are written together.
     */
    public void setUser(int userId, String userName, String userMobile, String userToken) {
        mShared.edit()
                .putInt(FLAG_USER_ID, userId)
                .putString(FLAG_USER_NAME, userName)
                .putString(FLAG_USER_MOBILE, userMobile)
                .putString(FLAG_USER_TOKEN, userToken)
                .commit();
    }

    public int getUserId() {
        return mShared.getInt(FLAG_USER_ID, 0);
    }

    public String getUserName() {
        return mShared.getString(FLAG_USER_NAME, "");
    }

    public String getUserMobile() {
        return mShared.getString(FLAG_USER_MOBILE, "");
    }

    public String getUserToken() {
        return mShared.getString(FLAG_USER_TOKEN, "");
    }
}
