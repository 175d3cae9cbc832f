package com.prinonia.agent.mobile.xf.utils;

import android.content.Context;
import android.content.Intent;

import com.prinonia.agent.mobile.xf.MyXfContext;

public class MyAppUtils {

    /** Starts the app again from its launcher screen in a new task and ends this process. */
    public static void reStartApp() {
        Context context = MyXfContext.getMyInstance();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        System.exit(0);
    }
}
