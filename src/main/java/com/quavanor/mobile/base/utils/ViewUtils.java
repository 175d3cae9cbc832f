package com.quavanor.mobile.base.utils;

import android.content.Context;

/** Conversions between density-independent pixels and the screen's pixels. */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** dp to pixels, rounded. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** pixels to dp. */
    public static float px2dip(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
