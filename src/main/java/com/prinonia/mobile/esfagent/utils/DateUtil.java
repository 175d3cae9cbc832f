package com.prinonia.mobile.esfagent.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /** The earliest date that the date pickers offer: 1 January 1990. */
    public static final int YEAR = 1990;
    public static final int MONTH = 0;
    public static final int DAY = 1;

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private DateUtil() {
    }

    /** Formats a timestamp; null gives "". */
    public static String formatTime(Long time, String pattern) {
        if (time == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** A timestamp as month and day, e.g. "06-18". */
    public static String getTimeForMMDD(long time) {
        return formatTime(time, "MM-dd");
    }

    /** A countdown as HH:mm:ss. */
    public static String getTimeForViedo(long millis) {
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** Midnight, days days before today. */
    public static Long beforeDaysDate(int days) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -days);
        return c.getTimeInMillis();
    }

    public static int daysBetween(long start, long end) {
        return (int) ((end - start) / DAY_MILLIS);
    }

    public static String getTimeYMDayWithline(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static String getTimeWithline(long time) {
        return getTimeYMDayWithline(new Date(time));
    }
}
