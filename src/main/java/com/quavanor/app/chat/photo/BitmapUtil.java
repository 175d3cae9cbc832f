/*
 * Encodes a bitmap as a full-quality JPEG in the chat cache folder and reports where it was
 * written; it also tests a path's extension for JPEG. saveBitmap creates the folder when needed,
 * names the file by the millisecond clock, and returns the absolute path, or null on any failure.
 */
package com.quavanor.app.chat.photo;

import android.graphics.Bitmap;
import android.util.Log;

import com.quavanor.app.utils.LogUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    private static final String TAG = BitmapUtil.class.getSimpleName();

    public static String saveBitmap(Bitmap b) {
        String path = null;

        File folder = new File(PathUtil.getChatCachePath());
        if (!folder.isDirectory()) {
            folder.mkdirs();
        }

        // The name is the current time in milliseconds plus .jpg, appended straight to the cache
        // path string with no separator added.
        File dirFile = new File(PathUtil.getChatCachePath() + System.currentTimeMillis() + ".jpg");
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(dirFile);
            bos = new BufferedOutputStream(fos);
            // Quality 100 is the highest JPEG setting; compress returns false when the bitmap
            // cannot be encoded, which the check below relies on.
            boolean compressed = b.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            // The path is set only after compress and flush succeed, so a failed encode or any
            // IOException leaves it null.
            if (compressed) {
                path = dirFile.getAbsolutePath();
            }
        } catch (IOException e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        } finally {
            // Both streams are closed even after an exception; close failures are only logged and
            // never change the returned path.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    LogUtils.d(TAG, Log.getStackTraceString(e));
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogUtils.d(TAG, Log.getStackTraceString(e));
                }
            }
        }
        return path;
    }

    /**
     * check the file is JPEG or not
     */
    public static boolean isJpegFile(String path) {
        // Only these four exact suffixes match, so a name such as photo.Jpg returns false; a null
        // path throws NullPointerException.
        return path.endsWith(".jpg") || path.endsWith(".jpeg")
                || path.endsWith(".JPG") || path.endsWith(".JPEG");
    }
}
