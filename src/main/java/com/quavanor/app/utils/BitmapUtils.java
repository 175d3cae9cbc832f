package com.quavanor.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures to and from files and resources.
 */
public class BitmapUtils {

    /** Writes bitmap to file as JPEG of quality 90; answers whether it was written. */
    public static boolean saveBitmap(File file, Bitmap bitmap) {
        if (file == null || bitmap == null) {
            return false;
        }
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean save(File file, Bitmap bitmap) {
        return saveBitmap(file, bitmap);
    }

    /** The picture of the file at path, or null. */
    public static Bitmap loadBitmap(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    /** The resource picture, read at 1/sampleSize of its size. */
    public static Bitmap decodeBitmap(Context context, int resId, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, sampleSize);
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    /** The resource picture at 1/sampleSize, scaled for the screen's density. */
    public static Bitmap decodeResource(Context context, int resId, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, sampleSize);
        options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
        options.inScaled = true;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    /** The resource picture at 1/sampleSize, stretched to width x height pixels. */
    public static Bitmap decodeScaledResource(Context context, int resId, int sampleSize, float width, float height) {
        Bitmap bitmap = decodeResource(context, resId, sampleSize);
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(width), Math.round(height), true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /** Frees the picture's pixels; null or already freed pictures are left alone. */
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
