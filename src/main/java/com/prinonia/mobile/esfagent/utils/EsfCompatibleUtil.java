package com.prinonia.mobile.esfagent.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;

public class EsfCompatibleUtil {

    private EsfCompatibleUtil() {
    }

    public static void setBackground(View view, Drawable drawable) {
        ViewUtils.setBackground(view, drawable);
    }

    /** The drawable in the given theme (null: none) on every API level. */
    public static Drawable getDrawable(Context context, int resId, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), resId, theme);
    }
}
