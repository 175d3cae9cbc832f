// Stand-in for the gotye IM SDK (not served by any registry): only the members this project calls.
package com.gotye.api;

import java.io.File;

public class PathUtil {
    private static String appFilePath;

    /** Folder for the chat's own files (photos taken for a message), ending with a separator. */
    public static synchronized String getAppFIlePath() {
        if (appFilePath == null) {
            File dir = new File(System.getProperty("java.io.tmpdir"), "gotye");
            dir.mkdirs();
            appFilePath = dir.getAbsolutePath() + File.separator;
        }
        return appFilePath;
    }

    public static synchronized void setAppFilePath(String path) {
        appFilePath = path.endsWith(File.separator) ? path : path + File.separator;
    }
}
