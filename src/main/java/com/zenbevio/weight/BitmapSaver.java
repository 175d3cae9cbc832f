package com.zenbevio.weight;

import android.graphics.Bitmap;

import java.io.File;

public class BitmapSaver {
    public static String save(File dir, Bitmap bitmap) { return BitmapUtil.saveBitmap(dir, bitmap); }
}
