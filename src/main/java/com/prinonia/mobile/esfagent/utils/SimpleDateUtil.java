package com.prinonia.mobile.esfagent.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SimpleDateUtil {

    private SimpleDateUtil() {
    }

    /** Formats a timestamp with the pattern ("MM-dd HH:mm" when empty, as the follow records read); null gives "". */
    public static String convert2String(Long time, String pattern) {
        if (time == null) {
            return "";
        }
        return new SimpleDateFormat(pattern == null || pattern.isEmpty() ? "MM-dd HH:mm" : pattern, Locale.CHINA).format(new Date(time));
    }
}
