package com.quavanor.mobile.router;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

/**
 * Starts ARouter with the route tables of every module. Stands in for the arouter-register gradle
 * plugin, which writes one LogisticsCenter.register(name) call per generated Root/Providers class
 * into LogisticsCenter.loadRouterMap at build time; here the same calls run from this explicit list
 * before init, so no dex scan is needed (Robolectric has no dex files).
 */
public class ARouterRegister {

    private static final String[] TABLES = {"Root$$arouterapi", "Providers$$arouterapi", "Root$$app",
            "Root$$mobilexf", "Root$$xf", "Root$$kdd", "Root$$esfagent", "Providers$$esfagent"};

    public static void init(Application application) {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : TABLES) {
                String name = "com.alibaba.android.arouter.routes.ARouter$$" + table;
                try {
                    Class.forName(name);
                    register.invoke(null, name);
                } catch (ClassNotFoundException e) {
                    Log.w("ARouter", "route table not in this build: " + name);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(application);
    }
}
