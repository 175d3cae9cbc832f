/*
 * Builds disk cache paths and measures cache size. getDiskCacheFullPath joins a cache root with
 * the given name or, when the name is null or empty, with DEFAULT_DISK_EXTERNAL_CACHE_NAME.
 * getDirSize walks a directory tree recursively and adds up the file lengths.
 */
package com.quavanor.app.fddimageloader;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class FddImageLoaderUtils {

    public static String getDiskCacheFullPath(Context context, String uniqueName){
        File file = getDefaultDiskCacheDir(context);
        // TextUtils.isEmpty treats null and "" alike; for example "" becomes
        // <cacheRoot>/imageloader_disk_cache.
        if(!TextUtils.isEmpty(uniqueName)){
            return new File(file, uniqueName).getAbsolutePath();
        }else{
            return new File(file, FddImageLoaderConfiguration.DEFAULT_DISK_EXTERNAL_CACHE_NAME).getAbsolutePath();
        }
    }

    private static File getDefaultDiskCacheDir(Context context) {
        // The external cache dir is used when external storage is mounted or is not removable;
        // otherwise the internal cache dir is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            return context.getExternalCacheDir();
        }
        return context.getCacheDir();
    }


    /**
     * A file returns its length and a directory returns the sum of its children, recursively; a
     * path that does not exist prints a message and counts as 0.
     */
    public static long getDirSize(File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                long result = 0;
                File[] children = file.listFiles();
                for (File child : children) {
                    result += getDirSize(child);
                }
                return result;
            }
            return file.length();
        }else{
            System.out.println("文件或者文件夹不存在，请检查路径是否正确！");
            return 0;
        }
    }
}
