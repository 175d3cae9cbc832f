/*
 * Looks up strings, colors, drawables and dimensions through the application context, so callers
 * need no Context of their own; ContextCompat handles the color and drawable calls across API
 * levels.
 */
package com.quavanor.mobile.basecore.util;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.quavanor.mobile.basecore.application.ApplicationDelegate;

public class ResUtil {

    public static String getString(int resId) {
        return ApplicationDelegate.getApplicationContext().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(ApplicationDelegate.getApplicationContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(ApplicationDelegate.getApplicationContext(), resId);
    }

    /**
     * Returns whole pixels, as rounded by getDimensionPixelSize.
     */
    public static int getDimens(int resId){
        return ApplicationDelegate.getApplicationContext().getResources().getDimensionPixelSize(resId);
    }
}
