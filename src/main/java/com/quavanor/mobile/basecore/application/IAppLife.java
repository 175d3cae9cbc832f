package com.quavanor.mobile.basecore.application;

import android.app.Application;
import android.content.Context;

/**
 * Short description: Application创建毁灭回调
 */

public interface IAppLife {
    /**
     * call in app attachBaseContext()
     */
    void attachBaseContext(Context base, ApplicationDelegate delegate);

    /**
     * call in app onCreate()
     */
    void onApplicationCreate(Application app);

    /**
     * call in app onTerminate()
     */
    void onTerminate();
}
