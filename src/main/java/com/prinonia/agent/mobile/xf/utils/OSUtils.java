package com.prinonia.agent.mobile.xf.utils;

import android.os.Build;
import android.text.TextUtils;

/**
 * Tells which vendor system the phone runs.
 */
public class OSUtils {

    /** Huawei's EMUI: its system property is set, or the maker is Huawei/Honor. */
    public static boolean isEMUI() {
        String emui = getSystemProperty("ro.build.version.emui");
        if (!TextUtils.isEmpty(emui)) {
            return true;
        }
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return maker.contains("huawei") || maker.contains("honor");
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Object v = c.getMethod("get", String.class).invoke(null, key);
            return v == null ? null : v.toString();
        } catch (Throwable e) {
            return null;
        }
    }
}
