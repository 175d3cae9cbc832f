/*
 * Colours the status bar. From Lollipop the window colours it directly; on KitKat the status bar
 * is made translucent and a plain View of status-bar height in the chosen colour is inserted
 * beneath it. A variant inserts that view into a DrawerLayout's content, and setSystemUIImmersive
 * lets content draw under the status bar from Marshmallow. Below KitKat none of the methods change
 * the window.
 */
package com.quavanor.mobile.basecore.util;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * 沉浸式状态栏
 */
public class TranslucentBarUtil {

    private TranslucentBarUtil() {
    }

    public static void setBarColor(Activity activity, @ColorInt int color) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().setStatusBarColor(color);
                // This flag makes the window paint the status bar background, so without it the
                // colour set above would not show.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            } else {
                // Reached only below Lollipop; any exception from the KitKat path, such as content
                // not yet being set, is caught and logged.
                setColor(activity, color);
            }

        } catch (Exception e) {
            FLog.e(TranslucentBarUtil.class.getName(), "setBarColor", e);
        }
    }

    /**
     * Unlike setBarColor, this takes the KitKat path on every API level from 19 and has no try.
     * The drawer's first child must be a ViewGroup, and each call adds another bar view.
     */
    public static void setBarColorForDrawLayout(Activity activity, DrawerLayout drawerLayout, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View statusBarView = createStatusView(activity, color);
            ViewGroup contentLayout = (ViewGroup) drawerLayout.getChildAt(0);
            contentLayout.addView(statusBarView, 0);

            drawerLayout.setFitsSystemWindows(false);
            contentLayout.setFitsSystemWindows(false);
            contentLayout.setClipToPadding(true);
        }
    }

    private static void setColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View statusBarView = createStatusView(activity, color);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.addView(statusBarView);
            ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
            contentView.getChildAt(0).setFitsSystemWindows(true);
            ((ViewGroup) contentView.getChildAt(0)).setClipToPadding(true);

        }
    }

    private static View createStatusView(Activity activity, int color) {
        View view = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(activity));
        view.setLayoutParams(params);
        view.setBackgroundColor(color);
        return view;
    }

    public static int getStatusBarHeight(Activity activity) {
        // Reads the platform's status_bar_height dimension by name.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return activity.getResources().getDimensionPixelSize(resId);
    }

    /**
     * 设置沉浸式状态栏
     */
    public static void setSystemUIImmersive(Window mWindow) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = mWindow.getDecorView();
            // Lets content lay out behind the status bar.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }
}
