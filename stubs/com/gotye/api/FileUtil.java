// Stand-in for the gotye IM SDK (not served by any registry): only the members this project calls.
package com.gotye.api;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtil {
    /** The whole file, or null when it cannot be read. */
    public static byte[] getBytes(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        byte[] data = new byte[(int) file.length()];
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return data;
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
