package com.prinonia.agent.mobile.xf.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Decoding, writing and freeing of bitmaps.
 */
public class BitmapUtils {

    /** Decodes a drawable at 1/inSampleSize of its size; null when it cannot be decoded. */
    public static Bitmap decodeBitmap(Context context, int resId, int inSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, inSampleSize);
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        try {
            return BitmapFactory.decodeResource(context.getResources(), resId, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /** Decodes a drawable scaled for the screen's density, at 1/inSampleSize. */
    public static Bitmap decodeBitmapWithDisplayDensity(Context context, int resId, int inSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, inSampleSize);
        options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
        options.inScaled = true;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    /** As above, then scaled to width x height pixels (null when the resource could not be decoded). */
    public static Bitmap decodeBitmapWithDisplayDensity(Context context, int resId, int inSampleSize, float width, float height) {
        Bitmap bitmap = decodeBitmapWithDisplayDensity(context, resId, inSampleSize);
        if (bitmap == null || width < 1 || height < 1) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /** Writes the bitmap as JPEG into file; false when it could not. */
    public static boolean writeImage(File file, Bitmap bitmap) {
        if (file == null || bitmap == null) {
            return false;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            LogUtils.e("BitmapUtils", String.valueOf(e));
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // nothing left to do
                }
            }
        }
    }

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
