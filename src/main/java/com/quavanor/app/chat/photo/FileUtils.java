package com.quavanor.app.chat.photo;

import android.text.TextUtils;

import java.io.File;

/**
 * File checks for chat media (downloaded voice and image files).
 */
public class FileUtils {

    /**
     * True when the path names an existing regular file; false for null or empty paths.
     */
    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }
}
