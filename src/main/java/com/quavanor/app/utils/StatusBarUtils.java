package com.quavanor.app.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Draws screens under a transparent status bar and keeps their top bar below it.
 */
public class StatusBarUtils {

    /** Makes the status bar transparent (API 19 on), the content then starts at the top. */
    public static void initWindow(Activity activity, Window window) {
        if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** Sets the given spacer view to the height of the status bar. */
    public static void setStatusBarView(Activity activity, View view) {
        if (view == null || Build.VERSION.SDK_INT < 19) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = getStatusBarHeight(activity);
            view.setLayoutParams(params);
        }
    }

    /** Makes the window translucent and sizes the spacer view. */
    public static void fitTopView(Activity activity, View view) {
        initWindow(activity, activity.getWindow());
        setStatusBarView(activity, view);
    }

    public static void fitStatusBar(Activity activity, View view) {
        fitTopView(activity, view);
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
