package com.zenbevio.weight;

import android.graphics.Bitmap;

import com.zenbevio.util.SignUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a signature bitmap as LLusersign.png in a directory and returns the PNG as Base64 (the
 * form the trade requests send and SignUtil.decode reads); null when it cannot be saved.
 */
public class BitmapUtil {
    public static final String SIGN_FILE = "LLusersign.png";

    public static String saveBitmap(File dir, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        try (FileOutputStream out = new FileOutputStream(new File(dir, SIGN_FILE))) {
            out.write(png.toByteArray());
        } catch (IOException e) {
            return null;
        }
        return SignUtil.encode(png.toByteArray());
    }
}
