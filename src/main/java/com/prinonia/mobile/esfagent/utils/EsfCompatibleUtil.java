package com.prinonia.mobile.esfagent.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

public class EsfCompatibleUtil {

    private EsfCompatibleUtil() {
    }

    public static void setBackground(View view, Drawable drawable) {
        ViewUtils.setBackground(view, drawable);
    }
}
