/*
 * Holds the application Context and a network-logging flag as static state. init must run first:
 * getContext stays null until then, and both ReCache.getInstance and closeNetworkLog throw without
 * it.
 */
package com.quavanor.net.fddnetwork;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public class FddNetworkApi {

    /**
     * 上下文
     */
    private static Context sContext;
    /**
     * 是否开启网络日志打印
     */
    public static boolean isDebug;

    /**
     * 全局上下文初始化
     */
    public static void init(Context ct) {
        // Keeps the application context rather than the passed one, so the static field does not
        // hold a short-lived component.
        sContext = ct.getApplicationContext();
        isDebug = isApkDebugable(sContext);
    }

    public static Context getContext() {
        return sContext;
    }


    private FddNetworkApi() {
        // Throws even when reached through reflection, so no instance can exist.
        throw new IllegalAccessError("Utility classes!");
    }


    public static void closeNetworkLog() {
        if (sContext == null) {
            throw new NullPointerException("FddNetwork must be init !");
        }
        isDebug = false;
    }

    private static boolean isApkDebugable(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            Log.e("", "", e);
        }
        return false;
    }


}
