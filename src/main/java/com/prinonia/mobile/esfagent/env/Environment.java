/*
 * Holds a build constant and checks whether the running app is marked debuggable.
 */
package com.prinonia.mobile.esfagent.env;

import android.content.pm.ApplicationInfo;

public class Environment {

    public final static int BUILD = 10001;

    private Environment() {
    }

    /**
     * apk 调试相关
     */
    public static boolean isApkDebugable() {
        // Needs onApplicationCreate to have run, since getAppContext returns null before that.
        ApplicationInfo info = AgentApplication.getAppContext().getApplicationInfo();
        return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

}
