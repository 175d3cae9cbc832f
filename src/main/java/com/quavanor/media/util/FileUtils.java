package com.quavanor.media.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Storage paths for the media picker, camera and crop.
 */
public class FileUtils {

    /**
     * The directory subPath under external storage; null when external storage is not mounted.
     */
    public static String getExternalDir(String subPath) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File root = Environment.getExternalStorageDirectory();
        return TextUtils.isEmpty(subPath) ? root.getAbsolutePath() : new File(root, subPath).getAbsolutePath();
    }

    /**
     * The app's external cache directory, else its internal one; null when neither exists.
     */
    public static String getCacheDir(Context context) {
        if (context == null) {
            return null;
        }
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir == null ? null : dir.getAbsolutePath();
    }

    /**
     * Creates the directory dirPath (with its parents) on FddMediaExecutor and waits for it; true
     * when it exists afterwards.
     */
    public static boolean createFile(final String dirPath) throws ExecutionException, InterruptedException {
        if (TextUtils.isEmpty(dirPath)) {
            return false;
        }
        FutureTask<Boolean> task = FddMediaExecutor.getInstance().runTask(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                File dir = new File(dirPath);
                return dir.isDirectory() || dir.mkdirs();
            }
        });
        return task != null && task.get();
    }
}
