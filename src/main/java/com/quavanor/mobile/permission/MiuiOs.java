package com.quavanor.mobile.permission;

import android.os.Build;
import android.text.TextUtils;

/**
 * Tells whether the phone runs Xiaomi's MIUI (whose permission and push handling differ).
 */
public class MiuiOs {

    /** MIUI sets ro.miui.ui.version.name; Xiaomi phones say so in Build.MANUFACTURER. */
    public static boolean isMIUI() {
        if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) {
            return true;
        }
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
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
