package com.quavanor.mobile.fddemojilib;

import android.content.Context;

import com.quavanor.mobile.basecore.application.ApplicationDelegate;

/** The application context the emoji pictures are read with (from its assets); the app's until one is set. */
public class ContextHelper {
    public static final ContextHelper instance = new ContextHelper();

    private Context appContext;

    public void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public Context getAppContext() {
        return appContext != null ? appContext : ApplicationDelegate.getApplicationContext();
    }
}
