package com.quavanor.app.utils;

import android.content.Context;
import android.net.Uri;

/**
 * dp to pixel conversion, and the file path of a picked picture.
 */
public class DensityUtils {

    public static int dipToPx(Context context, float dp) {
        return DensityUtil.dpToPx(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dpToPx(context, dp);
    }

    public static String getPath(Context context, Uri uri) {
        return CommonUtil.getFilePath(context, uri);
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtil.dpToPx(context, dp);
    }
}
