/*
 * Adds an existing video file to the Android media store's external video table.
 * insertVideoToMediaStore is the only public entry: it checks the path, fills ContentValues from
 * the file's name, size and path plus the given metadata, picks a MIME type from the file ending,
 * and inserts the row.
 */
package com.prinonia.agent.xf.video.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;

public class FileUtils {

  public static final String TAG = "FileUtils";

  /**
   * 手机视频文件路径
   * @param videoPath
   * @param createTime
   * @param width
   * @param height
   * @param duration
   */
  public static void insertVideoToMediaStore(Context context, String videoPath, long createTime,
      int width, int height, long duration) {
    // A missing file inserts nothing and returns silently, with no error passed back to the
    // caller.
    if (!checkFile(videoPath)) {
      return;
    }

    // A createTime of zero or less becomes the current time in milliseconds. DATE_TAKEN keeps this
    // millisecond value, while DATE_MODIFIED and DATE_ADDED divide it by 1000 into seconds.
    createTime = getTimeWrap(createTime);
    ContentValues values = initCommonContentValues(videoPath, createTime);

    values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, createTime);
    if (duration > 0) {
      values.put(MediaStore.Video.VideoColumns.DURATION, duration);
    }
    // Width and height are written only above JELLY_BEAN and only when positive, just as duration
    // is skipped unless positive.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
      if (width > 0) {
        values.put(MediaStore.Video.VideoColumns.WIDTH, width);
      }
      if (height > 0) {
        values.put(MediaStore.Video.VideoColumns.HEIGHT, height);
      }
    }
    values.put(MediaStore.MediaColumns.MIME_TYPE, getVideoMimeType(videoPath));
    ContentResolver resolver = context.getContentResolver();
    resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
      values);
  }

  private static ContentValues initCommonContentValues(String filePath, long createTime) {
    ContentValues values = new ContentValues();
    File f = new File(filePath);
    createTime = getTimeWrap(createTime);

    values.put(MediaStore.MediaColumns.TITLE, f.getName());
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, f.getName());
    values.put(MediaStore.MediaColumns.DATE_MODIFIED, createTime / 1000);
    values.put(MediaStore.Images.ImageColumns.DATE_ADDED, createTime / 1000);
    values.put(MediaStore.MediaColumns.DATA, f.getAbsolutePath());
    values.put(MediaStore.MediaColumns.SIZE, f.length());

    return values;
  }

  private static long getTimeWrap(long createTime) {
    if (createTime <= 0) {
      return System.currentTimeMillis();
    }
    return createTime;
  }

  private static String getVideoMimeType(String filePath) {
    String tmp = filePath.toLowerCase();
    String mimeType = "video/mp4";
    // Matching is on the lowercased path ending with no dot required: "clip.3GP" gives video/3gp,
    // and any other ending, such as "clip.mov", falls back to video/mp4.
    if (tmp.endsWith("mp4") || tmp.endsWith("mpeg4")) {
      mimeType = "video/mp4";
    } else if (tmp.endsWith("3gp")) {
      mimeType = "video/3gp";
    }
    return mimeType;
  }

  private static boolean checkFile(String path) {
    File file = new File(path);
    if (file.exists()) {
      return true;
    } else {
      return false;
    }
  }
}
