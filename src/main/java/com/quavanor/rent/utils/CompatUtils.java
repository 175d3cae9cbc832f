/*
 * Static wrappers that fetch a color, drawable or color state list by resource id through
 * ContextCompat, so callers get one lookup path across API levels. The private constructor
 * prevents instances.
 */
package com.quavanor.rent.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

/**
 * 对 ContextCompat 取资源方法的封装
 */
public class CompatUtils {

    private CompatUtils() {

    }

    public static int getColor(Context context, @ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    public static Drawable getDrawable(Context context, @DrawableRes int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static ColorStateList getColorStateList(Context context, @ColorRes int id) {
        return ContextCompat.getColorStateList(context, id);
    }

}
