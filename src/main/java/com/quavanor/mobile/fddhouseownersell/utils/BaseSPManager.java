/*
 * Stores user fields, Gson-serialized objects and lists, and the selected city in the private
 * shared-preferences file "local_data", all through static methods. Every call reopens that file
 * through an application context taken when the class loads. Each setter writes with commit(),
 * which blocks until the write finishes and returns whether it worked. Login state comes from the
 * stored token. Logging out clears the whole file and then writes only the current city back.
 */
package com.quavanor.mobile.fddhouseownersell.utils;

import android.content.Context;
import android.text.TextUtils;

import com.quavanor.mobile.fddhouseownersell.BaseApplication;
import com.quavanor.mobile.fddhouseownersell.vo.CityVo;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BaseSPManager {

    /**
     * LocalShared opens the same file name, so both classes share one store and the same user
     * keys.
     */
    public static final String FILENAME = "local_data";
    /********
     * user
     ********/
    public static final String USER_ID = "FLAG_USER_ID";// int
    public static final String Username = "FLAG_USER_NAME"; // String
    public static final String MOBILE = "FLAG_USER_MOBILE"; // String
    public static final String TOKEN = "FLAG_USER_TOKEN"; // String
    public static final String IMID = "FLAG_USER_IMID"; // String
    public static final String USER_LVL = "FLAG_USER_LEVEL"; // int
    public static final String Avatar = "FLAG_USER_AVTAR"; // String
    public static final String CLIENT_ID = "client_id"; // string
    public static final String GENDER = "FLAG_USER_GENDER";// int

    /**
     * This is read once when the class loads, so BaseApplication must exist before any method here
     * runs.
     */
    public static Context mContext = BaseApplication.getInstance().getApplicationContext();

    /**
     * A user counts as logged in whenever a non-empty token is stored. A missing key reads as "",
     * which means logged out.
     */
    public static synchronized boolean isLogin() {
        return !(TextUtils.isEmpty(getToken()));
    }

    public static long getUserId() {
        return getInt(USER_ID);
    }

    public static String getToken() {
        return getString(TOKEN);
    }

    public static String getMobile() {
        return getString(MOBILE);
    }
    public static String getImid() {
        return getString(IMID);
    }
    public static int getGender() {
        return getInt(GENDER);
    }

    public static boolean setGender(int sex) {
        return setInt(GENDER, sex);
    }


    /**
     * A missing key reads as an empty string, never null. isLogin and the JSON readers rely on
     * that.
     */
    public static String getString(String key) {
        return mContext.getSharedPreferences(FILENAME, Context.MODE_PRIVATE).getString(key, "");
    }


    public static boolean setString(String key, String value) {
        return mContext.getSharedPreferences(FILENAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(String key) {
        return mContext.getSharedPreferences(FILENAME, Context.MODE_PRIVATE).getBoolean(key, true);
    }
    public static boolean getBooleanDefaultFalse(String key) {
        return mContext.getSharedPreferences(FILENAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static boolean getBooleanDefaultTrue(String key) {
        return mContext.getSharedPreferences(FILENAME, Context.MODE_PRIVATE).getBoolean(key, true);
    }

    public static boolean setBoolean(String key, boolean value) {
        return mContext.getSharedPreferences(FILENAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static long getLong(String key) {
        return mContext.getSharedPreferences(FILENAME, Context.MODE_PRIVATE).getLong(key, 0);
    }

    public static boolean setLong(String key, long value) {
        return mContext.getSharedPreferences(FILENAME, Context.MODE_PRIVATE).edit().putLong(key, value).commit();
    }

    public static int getInt(String key) {
        return mContext.getSharedPreferences(FILENAME, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static boolean setInt(String key, int value) {
        return mContext.getSharedPreferences(FILENAME, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    /**
     * The "object_" prefix keeps single objects apart from plain keys and from lists, which
     * saveObjects stores under "objects_".
     */
    public static boolean saveObject(String key, Object object) {
        String value = new Gson().toJson(object);
        return setString("object_" + key, value);
    }

    /**
     * Returns null both when nothing is stored and when the stored JSON cannot be parsed into
     * clazz.
     */
    public static <T> T getObject(String key, Class<T> clazz) {
        String value = getString("object_" + key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return new Gson().fromJson(value, clazz);
            } catch (Exception e) {
                return null;
            }
        }

        return null;
    }

    public static boolean saveObjects(String key, List data) {
        String value = new Gson().toJson(data);
        return setString("objects_" + key, value);
    }

    /**
     * Pass typeOfT as the full generic list type so Gson can build the elements. If nothing is
     * stored or parsing fails, the empty list made here is returned.
     */
    public static <T> List<T> getObjects(String key, Type typeOfT) {
        String value = getString("objects_" + key);
        List<T> list = new ArrayList<T>();
        if (!TextUtils.isEmpty(value)) {
            try {
                return new Gson().fromJson(value, typeOfT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return list;
    }


    public static String getUsername() {
        return getString(Username);
    }

    public static int getUserLevel() {
        return getInt(USER_LVL);
    }

    /**
     * 退出清除所有登陆信息
     */
    public static void baseclear() {
        // This wipes every key, including the first-login flag that LocalShared keeps here. It
        // then writes back the application's current city so the city choice survives logout. The
        // clear must come first, or it would erase that city.
        mContext.getSharedPreferences(FILENAME, Context.MODE_PRIVATE).edit().clear().commit();
        setCity(BaseApplication.getInstance().getCityVo());
    }


    /**
     * 当前选中城市
     */
    public static void setCity(CityVo vo) {
        // A null city writes nothing, so after baseclear no city is stored.
        if (vo != null) {
            setString("cityVo", new Gson().toJson(vo));
        }
    }

    /**
     * If nothing is stored, this returns a placeholder with an empty name and id 0 instead of
     * null.
     */
    public static CityVo getCity() {
        CityVo cityVo = new CityVo();
        String json = getString("cityVo");
        if (TextUtils.isEmpty(json)) {
            cityVo.setName("");
            cityVo.setCityId(0);
        } else {
            cityVo = new Gson().fromJson(json, CityVo.class);
        }
        return cityVo;
    }


    public static int getCityId() {
        CityVo cityVo = getCity();
        // Guards against Gson returning null for the stored JSON. When nothing is stored, getCity
        // already gives id 0.
        if (cityVo != null) {
            return cityVo.getCityId();
        }
        return 0;
    }
}
