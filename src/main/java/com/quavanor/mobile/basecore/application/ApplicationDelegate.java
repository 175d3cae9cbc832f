package com.quavanor.mobile.basecore.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the Application's lifecycle for the modules. The modules are the IModuleConfig classes named
 * in the manifest's application meta-data with the value "IModuleConfig", e.g.
 * {@code <meta-data android:name="com.quavanor.app.application.AppContext" android:value="IModuleConfig"/>};
 * each one adds its IAppLife callbacks through injectAppLifecycle.
 */
public class ApplicationDelegate implements IAppLife {
    private static final String TAG = "ApplicationDelegate";
    public static final String MODULE_VALUE = "IModuleConfig";

    private static Context sApplicationContext;

    private final List<IModuleConfig> mModules = new ArrayList<>();
    private final List<IAppLife> mAppLifes = new ArrayList<>();

    /**
     * The application context, set when the Application is attached; null before.
     */
    public static Context getApplicationContext() {
        return sApplicationContext;
    }

    /**
     * Call in Application.attachBaseContext(): reads the modules and passes the base context on.
     */
    public void attachBaseContext(Context base) {
        attachBaseContext(base, this);
    }

    @Override
    public void attachBaseContext(Context base, ApplicationDelegate delegate) {
        sApplicationContext = base;
        mModules.clear();
        mAppLifes.clear();
        mModules.addAll(parseModules(base));
        for (IModuleConfig module : mModules) {
            module.injectAppLifecycle(mAppLifes);
        }
        for (IAppLife life : mAppLifes) {
            life.attachBaseContext(base, this);
        }
    }

    /**
     * Call in Application.onCreate().
     */
    @Override
    public void onApplicationCreate(Application app) {
        sApplicationContext = app.getApplicationContext();
        for (IAppLife life : mAppLifes) {
            life.onApplicationCreate(app);
        }
    }

    /**
     * Call in Application.onTerminate().
     */
    @Override
    public void onTerminate() {
        for (IAppLife life : mAppLifes) {
            life.onTerminate();
        }
    }

    private static List<IModuleConfig> parseModules(Context context) {
        List<IModuleConfig> modules = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return modules;
            }
            for (String key : metaData.keySet()) {
                if (MODULE_VALUE.equals(metaData.get(key))) {
                    try {
                        modules.add((IModuleConfig) Class.forName(key).newInstance());
                    } catch (ClassNotFoundException e) {
                        // a module that is not in this build (the partial build leaves some out)
                        Log.e(TAG, "module not in the build: " + key);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "no application info", e);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("cannot create module", e);
        }
        return modules;
    }
}
