package com.quavanor.app.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends them ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
 * "yyyy/MM/dd" or milliseconds as digits) and as the screens show them.
 */
public class DateUtils {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd", "yyyy.MM.dd"};

    /** The date of text, or null when it is empty or in none of the known forms. */
    public static Date parseDate(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String s = text.trim().replaceAll("\\s+", " ");
        if (s.matches("\\d{9,}")) {
            return new Date(Long.parseLong(s));
        }
        for (String p : PATTERNS) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.CHINA);
            f.setLenient(false);
            try {
                return f.parse(s);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static Date toDate(String text) {
        return parseDate(text);
    }

    public static Date toDate(long millis) {
        return new Date(millis);
    }

    /** The calendar of text; now when text cannot be read. */
    public static Calendar parseCalendar(String text) {
        Calendar c = Calendar.getInstance();
        Date d = parseDate(text);
        if (d != null) {
            c.setTime(d);
        }
        return c;
    }

    /** The calendar of text, or null when it cannot be read. */
    public static Calendar toCalendar(String text) {
        Date d = parseDate(text);
        if (d == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c;
    }

    public static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** text in the pattern; text itself when it cannot be read. */
    public static String format(String text, String pattern) {
        Date d = parseDate(text);
        return d == null ? (text == null ? "" : text) : format(d, pattern);
    }

    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /** "yyyy-MM-dd". */
    public static String format(String text) {
        return formatDate(text);
    }

    public static String formatDate(String text) {
        return format(text, "yyyy-MM-dd");
    }

    public static String formatDate(String text, String pattern) {
        return format(text, pattern);
    }

    public static String formatDate(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static String formatDate(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String formatDateTime(String text) {
        return format(text, "yyyy-MM-dd HH:mm");
    }

    public static String formatDateTime(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    /** "yyyy-MM-dd HH:mm", or "" when text cannot be read. */
    public static String formatDisplayTime(String text) {
        Date d = parseDate(text);
        return d == null ? "" : format(d, "yyyy-MM-dd HH:mm");
    }

    public static String toDisplayTime(String text) {
        return formatDisplayTime(text);
    }

    /** "yyyy年MM月dd日", or null when text cannot be read. */
    public static String formatBirthday(String text) {
        Date d = parseDate(text);
        return d == null ? null : format(d, "yyyy年MM月dd日");
    }

    /** "yyyy年MM月" for the month an agent started work; text itself when it cannot be read. */
    public static String formatCareerTime(String text) {
        return format(text, "yyyy年MM月");
    }

    /** Today "HH:mm", yesterday "昨天 HH:mm", this year "MM-dd HH:mm", else "yyyy-MM-dd". */
    public static String formatTime(long millis) {
        return com.prinonia.agent.mobile.xf.utils.DateUtils.getMsgDateTimeString(millis);
    }

    public static String formatTime(String text) {
        Date d = parseDate(text);
        return d == null ? (text == null ? "" : text) : formatTime(d.getTime());
    }

    /** "yyyy-MM-dd". */
    public static String getCurrentDate() {
        return format(new Date(), "yyyy-MM-dd");
    }

    public static String getToday() {
        return getCurrentDate();
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentTime() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String getCurrentDateTime() {
        return getCurrentTime();
    }

    /** The days of a month as "01".."31" (month 1 to 12). */
    public static String[] getDaysOfMonth(int year, int month) {
        return com.prinonia.agent.mobile.xf.utils.DateUtils.getDayStringArray(year, month);
    }

    public static String[] getDayItems(int year, int month) {
        return getDaysOfMonth(year, month);
    }

    /** True when text is read and lies before now. */
    public static boolean isBeforeNow(String text) {
        Date d = parseDate(text);
        return d != null && d.getTime() < System.currentTimeMillis();
    }

    /** True when text is read and does not lie after now. */
    public static boolean isNotAfterNow(String text) {
        Date d = parseDate(text);
        return d != null && d.getTime() <= System.currentTimeMillis();
    }
}
