package com.quavanor.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

/**
 * Clipboard, file uris and saved pictures; the work is done by the new-house module's CommonUtil.
 */
public class CommonUtil {

    public static void copyToClipboard(String content, Context context) {
        com.prinonia.agent.mobile.xf.utils.CommonUtil.copy(content, context);
    }

    /** A content:// uri through the app's FileProvider from API 24 on, a file:// uri before. */
    public static Uri getUriForFile(Context context, File file) {
        return com.prinonia.agent.mobile.xf.utils.CommonUtil.getImageUriFromFile(context, file);
    }

    public static Uri getFileUri(Context context, File file) {
        return getUriForFile(context, file);
    }

    /** The file path of a picked uri; null when it has none. */
    public static String getFilePath(Context context, Uri uri) {
        return com.prinonia.agent.mobile.xf.utils.CommonUtil.getPath(context, uri);
    }

    /** Saves the poster picture and answers its path, null on failure. */
    public static String saveBitmap(Context context, String name, Bitmap bitmap) {
        return com.prinonia.agent.mobile.xf.utils.CommonUtil.savePosterImage(context, name, bitmap);
    }

    public static String saveBitmapForPath(Context context, String name, Bitmap bitmap) {
        return saveBitmap(context, name, bitmap);
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtil.dpToPx(context, dp);
    }
}
