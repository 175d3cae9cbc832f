package com.quavanor.house.tools.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Text helpers of the house tools: empty checks, the dates the server sends (millisecond stamps or
 * "yyyy-MM-dd HH:mm:ss" text) shown in the tools' formats, and Base64 images.
 */
public class StringUtils {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /** True when s is null, blank, or the text "null". */
    public static boolean isNull(Object s) {
        return s == null || s.toString().trim().length() == 0 || "null".equalsIgnoreCase(s.toString().trim());
    }

    /** The date in s, or null when it is none of the server's forms. */
    private static Date parse(String s) {
        if (isNull(s)) {
            return null;
        }
        s = s.trim();
        if (s.matches("\\d{9,}")) {
            return new Date(Long.parseLong(s));
        }
        for (String p : PATTERNS) {
            try {
                return new SimpleDateFormat(p, Locale.CHINA).parse(s);
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }

    private static String format(String s, String pattern) {
        Date d = parse(s);
        return d == null ? (s == null ? "" : s) : new SimpleDateFormat(pattern, Locale.CHINA).format(d);
    }

    /** Time as "yyyy-MM-dd HH:mm". */
    public static String getTime(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /** Date as "yyyy年MM月dd日". */
    public static String getZHDate(String time) {
        return format(time, "yyyy年MM月dd日");
    }

    /** "source  yyyy-MM-dd更新  n次浏览", leaving out the parts that are missing. */
    public static String getSource(String dataSource, String updateTime, int viewCount) {
        StringBuilder sb = new StringBuilder();
        if (!isNull(dataSource)) {
            sb.append(dataSource).append("  ");
        }
        if (!isNull(updateTime)) {
            sb.append(format(updateTime, "yyyy-MM-dd")).append("更新  ");
        }
        if (viewCount > 0) {
            sb.append(viewCount).append("次浏览");
        }
        return sb.toString().trim();
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The image in Base64 text, or null when it cannot be decoded. */
    public static Bitmap generateImage(String base64) {
        if (isNull(base64)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The items joined with "、". */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            if (sb.length() > 0) {
                sb.append("、");
            }
            sb.append(s);
        }
        return sb.toString();
    }
}
