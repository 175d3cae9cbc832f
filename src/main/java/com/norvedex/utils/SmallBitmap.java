package com.norvedex.utils;

import android.graphics.Bitmap;

public class SmallBitmap {

    /** The bitmap scaled to width x height; null stays null. */
    public static Bitmap SamllBitMap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
