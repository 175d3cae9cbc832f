/*
 * Reads and rewrites image EXIF metadata through android.media.ExifInterface. removeExif blanks
 * identifying tags, such as camera make, model, timestamps and GPS position, then saves them back
 * into the same file. getRotateDegree turns the orientation tag into clockwise degrees, which
 * CameraHelper uses to rotate a captured photo.
 */
package com.quavanor.media.util;

import android.media.ExifInterface;
import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;

/**
 * 处理图片的exif
 *
 */

public class ImageExifHelper {

    /**
     * 删除exif信息
     */
    public static void removeExif(String filePath) {
        // An empty path, an unreadable file or a failed save all return without any signal to the
        // caller.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        ExifInterface exifInterface;
        try {
            exifInterface = new ExifInterface(filePath);
        } catch (IOException e) {
            return;
        }

        //清除exif中的信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            exifInterface.setAttribute(ExifInterface.TAG_ARTIST, "");
            exifInterface.setAttribute(ExifInterface.TAG_RESOLUTION_UNIT, "0");

            exifInterface.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, "");
            exifInterface.setAttribute("MakerNote", "0");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            exifInterface.setAttribute(ExifInterface.TAG_DATETIME_DIGITIZED, "");
        }
        exifInterface.setAttribute(ExifInterface.TAG_MAKE, "");
        exifInterface.setAttribute(ExifInterface.TAG_MODEL, "");
        // ORIENTATION_UNDEFINED is 0.
        exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED + "");
        exifInterface.setAttribute(ExifInterface.TAG_DATETIME, "");

        exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE, "");
        exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "");
        exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE, "");
        try {
            exifInterface.saveAttributes();
        } catch (IOException e) {
            return;
        }
    }

    /**
     * 获取图像 exif 信息的旋转角度
     */
    static int getRotateDegree(String filePath) {
        ExifInterface exifInterface;
        try {
            exifInterface = new ExifInterface(filePath);
        } catch (IOException e) {
            return 0;
        }

        // A missing tag defaults to 1, which is the normal orientation, and so gives 0. EXIF
        // values 3, 6 and 8 mean rotate 180, 90 and 270 degrees. Mirrored values such as 2 or 5
        // also give 0. An unreadable file gives 0, so CameraHelper leaves it unchanged.
        int rotate = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
        switch (rotate) {
            case 3:
                return 180;
            case 6:
                return 90;
            case 8:
                return 270;
        }
        return 0;
    }
}
