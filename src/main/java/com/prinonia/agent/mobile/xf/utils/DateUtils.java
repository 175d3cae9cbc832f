package com.prinonia.agent.mobile.xf.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date parsing and display. Server dates come as "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
 * "yyyy-MM-dd" or as milliseconds; a text that none of these read gives null (or "" where text
 * is answered).
 */
public class DateUtils {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};

    private static final long DAY = 24L * 60 * 60 * 1000;

    public static Date converToDate(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String t = text.trim();
        if (t.matches("\\d{10,}")) {
            return new Date(Long.parseLong(t));
        }
        for (String p : PATTERNS) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.CHINA);
                f.setLenient(false);
                return f.parse(t);
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    public static String dateToStr(Date date, String format) {
        return date == null ? "" : new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    private static String format(String text, String format) {
        return dateToStr(converToDate(text), format);
    }

    public static String formatTimeYMD(String text) {
        return format(text, "yyyy-MM-dd");
    }

    public static String formatTimeYMD(long millis) {
        return dateToStr(new Date(millis), "yyyy-MM-dd");
    }

    public static String formatTimeYMD2(String text) {
        return format(text, "yyyy.MM.dd");
    }

    public static String formatTimeYMD2(long millis) {
        return dateToStr(new Date(millis), "yyyy.MM.dd");
    }

    /** Year and month, e.g. "2015-03-01" gives "2015年03月". */
    public static String formatTime3(String text) {
        return format(text, "yyyy年MM月");
    }

    /** "2018-05-01" gives "2018年05月01日". */
    public static String converToNYR(String text) {
        return format(text, "yyyy年MM月dd日");
    }

    public static String converToNewDate(String text, String format) {
        return format(text, format);
    }

    public static String converToNewDate(long millis, String format) {
        return dateToStr(new Date(millis), format);
    }

    /** Reformats text read with pattern from into pattern to; "" when it does not read. */
    public static String formatTimeToGiveFormat(String text, String from, String to) {
        try {
            return new SimpleDateFormat(to, Locale.CHINA).format(new SimpleDateFormat(from, Locale.CHINA).parse(text));
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatTimeToHour(String text) {
        return format(text, "yyyy-MM-dd HH:mm");
    }

    /** A length of time in milliseconds in the given pattern, e.g. 65000 with "mm:ss" gives "01:05". */
    public static String formatDateToString(long millis, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
        f.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return f.format(new Date(millis));
    }

    public static long dateTimeToStamp(String text) {
        Date d = converToDate(text);
        return d == null ? 0L : d.getTime();
    }

    public static String getCurrentTimeStr() {
        return dateToStr(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String getCurrentDate() {
        return dateToStr(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String getCurrDate() {
        return dateToStr(new Date(), "yyyy-MM-dd");
    }

    /** The date of text in a Calendar; now when text does not read. */
    public static Calendar getCalendar(String text) {
        Calendar c = Calendar.getInstance();
        Date d = converToDate(text);
        if (d != null) {
            c.setTime(d);
        }
        return c;
    }

    /** The days of a month as "01日".."31日" (month 1 to 12): the date pickers cut a label's one-character unit. */
    public static String[] getDayStringArray(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int n = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        String[] days = new String[n];
        for (int i = 0; i < n; i++) {
            days[i] = String.format(Locale.CHINA, "%02d日", i + 1);
        }
        return days;
    }

    /**
     * True when now is not before the date of text (the date is not in the future), as the date pickers read it:
     * a viewing's proof time or a career start may not lie ahead, a booked viewing must.
     */
    public static boolean checkAfterCurrentDate(String text) {
        Date d = converToDate(text);
        return d != null && !d.after(new Date());
    }

    /** Whole hours from now until text read with format; negative for the past, -1 when it does not read. */
    public static long verifyTimeHoursFromNow(String text, String format) {
        try {
            Date d = new SimpleDateFormat(format, Locale.CHINA).parse(text);
            return (d.getTime() - System.currentTimeMillis()) / (60L * 60 * 1000);
        } catch (Exception e) {
            return -1;
        }
    }

    /** Whole days from the start of today to the day of end: 0 for today, -1 once past (expired); -3 when it does not read. */
    public static int remainDays(String end) {
        Date d = converToDate(end);
        if (d == null) {
            return -3;
        }
        return Math.max(-1, (int) Math.floor((startOfDay(d.getTime()) - startOfDay(System.currentTimeMillis())) / (double) DAY));
    }

    private static long startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Today "HH:mm", yesterday "昨天 HH:mm", this year "MM-dd HH:mm", else "yyyy-MM-dd". */
    public static String getMsgDateTimeString(long millis) {
        long day = startOfDay(System.currentTimeMillis());
        Date d = new Date(millis);
        if (millis >= day) {
            return dateToStr(d, "HH:mm");
        }
        if (millis >= day - DAY) {
            return "昨天 " + dateToStr(d, "HH:mm");
        }
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        if (now.get(Calendar.YEAR) == c.get(Calendar.YEAR)) {
            return dateToStr(d, "MM-dd HH:mm");
        }
        return dateToStr(d, "yyyy-MM-dd");
    }

    public static String getMsgDateTimeString(String text) {
        Date d = converToDate(text);
        return d == null ? "" : getMsgDateTimeString(d.getTime());
    }

    public static String getMsgDateTimeString(Date date) {
        return date == null ? "" : getMsgDateTimeString(date.getTime());
    }

    public static String getMsgTimeDesc(String text) {
        return getMsgDateTimeString(text);
    }

    /** "刚刚" under a minute, "N分钟前", "N小时前" within the day, then as getMsgDateTimeString. */
    public static String getRelativeDateTimeString(long millis) {
        long gap = System.currentTimeMillis() - millis;
        if (gap >= 0 && gap < 60 * 1000L) {
            return "刚刚";
        }
        if (gap >= 0 && gap < 60 * 60 * 1000L) {
            return gap / (60 * 1000L) + "分钟前";
        }
        if (gap >= 0 && millis >= startOfDay(System.currentTimeMillis())) {
            return gap / (60 * 60 * 1000L) + "小时前";
        }
        return getMsgDateTimeString(millis);
    }
}
