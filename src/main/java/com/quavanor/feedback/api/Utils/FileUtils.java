package com.quavanor.feedback.api.Utils;

import android.text.TextUtils;

public class FileUtils {

    /**
     * True for a missing entry: null, blank, or the text "null".
     */
    public static boolean isNull(String s) {
        return s == null || TextUtils.isEmpty(s.trim()) || "null".equalsIgnoreCase(s.trim());
    }
}
