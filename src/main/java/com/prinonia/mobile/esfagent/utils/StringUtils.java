package com.prinonia.mobile.esfagent.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.prinonia.mobile.esfagent.env.AgentApplication;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    private StringUtils() {
    }

    /** Rounds to two decimals and drops trailing zeros: 12.50 gives "12.5"; null gives "". */
    public static String formatDoubleRoundToString(Number number) {
        if (number == null) {
            return "";
        }
        return new BigDecimal(number.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String formatDoubleRoundToString(double number) {
        return formatDoubleRoundToString(Double.valueOf(number));
    }

    /** The first group of the first match of regex in source, or null. */
    public static String findSubString(String source, String regex) {
        if (source == null) {
            return null;
        }
        Matcher m = Pattern.compile(regex).matcher(source);
        return m.find() && m.groupCount() > 0 ? m.group(1) : null;
    }

    /**
     * Every group of the first match of regex in source, the last group first (empty when it does
     * not match): "district.12.34" with "(\\d+)\\.(\\d+)$" gives [34, 12].
     */
    public static List<String> findUnitGroupString(String source, String regex) {
        List<String> groups = new ArrayList<>();
        if (source != null) {
            Matcher m = Pattern.compile(regex).matcher(source);
            if (m.find()) {
                for (int i = m.groupCount(); i >= 1; i--) {
                    groups.add(m.group(i));
                }
            }
        }
        return groups;
    }

    public static boolean hasChinese(String s) {
        return s != null && Pattern.compile("[\\u4e00-\\u9fa5]").matcher(s).find();
    }

    public static boolean hasEnglishLetter(String s) {
        return s != null && Pattern.compile("[a-zA-Z]").matcher(s).find();
    }

    public static SpannableString getColorSpan(String string, int color) {
        SpannableString span = new SpannableString(string);
        span.setSpan(new ForegroundColorSpan(color), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static String getStringFromRes(int resId) {
        return AgentApplication.getAppContext().getString(resId);
    }

    public static String toStringReplaceNULL(Object value, String replacement) {
        return value == null ? replacement : value.toString();
    }

    /** As above, with the suffix (a unit such as "号楼") after a value that is there. */
    public static String toStringReplaceNULL(Object value, String replacement, String suffix) {
        return value == null || value.toString().isEmpty() ? replacement : value + suffix;
    }

    /** Null, empty or only blanks. */
    public static boolean isNull(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static CharSequence getColoredText(String text, int color) {
        return getColorSpan(text, color);
    }
}
