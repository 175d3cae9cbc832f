package com.prinonia.mobile.esfagent.im;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.quavanor.mobile.plugin.im.util.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Helpers of the chat screens for pictures: the file behind a picked picture, saving a picture. */
public class ImConstants {

    private ImConstants() {
    }

    /** The file path of a picture picked from the gallery (file or media uri). */
    public static String getPath(Context context, Uri uri) {
        return ImageUtils.getPath(context, uri);
    }

    /**
     * Saves the picture as a JPEG in the phone's Pictures folder and tells the media scanner, so
     * that it shows in the gallery. False when it could not be written.
     */
    public static boolean saveBitmapInPhone(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, "esf_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
