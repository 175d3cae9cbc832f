package com.prinonia.mobile.esfagent.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SimpleDateUtil {

    private SimpleDateUtil() {
    }

    /** Formats a timestamp with the pattern; null gives "". */
    public static String convert2String(Long time, String pattern) {
        if (time == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
