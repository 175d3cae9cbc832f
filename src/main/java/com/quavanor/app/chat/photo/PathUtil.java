/*
 * Returns the app cache directory's chatcache subfolder path, ending in a file separator.
 */
package com.quavanor.app.chat.photo;

import com.quavanor.app.AppContext;

import java.io.File;

public class PathUtil {
    public static String getChatCachePath() {
        return AppContext.instance.getCacheDir() + File.separator + "chatcache" + File.separator;
    }

}
