package com.prinonia.mobile.esfagent.utils;

import android.content.Context;

public class ScreenUtils {

    private ScreenUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return AndroidUtils.dip2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return AndroidUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return AndroidUtils.getScreenHeight(context);
    }
}
