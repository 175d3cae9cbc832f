package com.quavanor.app.data;

import android.content.Context;
import android.content.SharedPreferences;

/** App-wide settings that do not belong to a user: launch time, stored splash images, dynamic text. */
public class AppPreferences {

    private static AppPreferences instance;

    private final SharedPreferences sp;

    private AppPreferences(Context context) {
        sp = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context.getApplicationContext());
        }
        return instance;
    }

    public void setLastLaunchTime(long time) {
        sp.edit().putLong("last_launch_time", time).apply();
    }

    /** The splash images (a serialized list of SplashInfoVo), or "" when none is stored. */
    public String getSplashImages() {
        return sp.getString("splash_images", "");
    }

    public void setSplashImages(String images) {
        sp.edit().putString("splash_images", images).apply();
    }

    /** The stored dynamic text, or defaultValue when none is stored. */
    public String getDynamic(String defaultValue) {
        return sp.getString("dynamic", defaultValue);
    }
}
