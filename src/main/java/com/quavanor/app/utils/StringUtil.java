package com.quavanor.app.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;

/**
 * Texts, amounts and mobile numbers as the screens and request paths use them; the money and
 * number forms are the new-house module's StringUtil.
 */
public class StringUtil {

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String safeString(String s) {
        return nullToEmpty(s);
    }

    public static String toDisplayString(String s) {
        return nullToEmpty(s);
    }

    public static String toDisplayText(String s) {
        return nullToEmpty(s);
    }

    public static String formatText(String s) {
        return nullToEmpty(s).trim();
    }

    /** The text without any white space; "" for null. */
    public static String normalize(String s) {
        return nullToEmpty(s).replaceAll("\\s", "");
    }

    /** A typed phone number without spaces, dashes or brackets. */
    public static String formatPhone(String phone) {
        return normalize(phone).replaceAll("[-()（）]", "");
    }

    /** The mobile encoded for a URL (masked numbers carry '*'). */
    public static String encodeMobile(String mobile) {
        try {
            return URLEncoder.encode(formatPhone(mobile), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return formatPhone(mobile);
        }
    }

    public static String formatMobile(String mobile) {
        return encodeMobile(mobile);
    }

    public static String formatPathMobile(String mobile) {
        return encodeMobile(mobile);
    }

    public static String formatEventMobile(String mobile) {
        return encodeMobile(mobile);
    }

    /** Two decimals, e.g. 12.5 gives "12.50". */
    public static String formatDecimal(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    public static String formatDouble(double value) {
        return formatDecimal(value);
    }

    /** Two decimals without the zeros at the end: "1200.50" gives "1200.5", "0.00" gives "0". */
    public static String formatMoney(String value) {
        return com.prinonia.agent.mobile.xf.utils.StringUtil.to2AndDelEndOfZero(value);
    }

    public static String formatMoney(double value) {
        return com.prinonia.agent.mobile.xf.utils.StringUtil.to2AndDelEndOfZero(value);
    }

    public static String formatNumber(String value) {
        return formatMoney(value);
    }

    /** 1 to 99 in Chinese: 1 gives "一", 12 gives "十二". */
    public static String formatNumber(int number) {
        return com.prinonia.agent.mobile.xf.utils.StringUtil.digitToChineseNumber(number);
    }

    /** The share of total paid in advance: total times percent / 100, as formatMoney gives it. */
    public static String calculateAdvanceAmount(String total, String percent) {
        BigDecimal t = toDecimal(total);
        BigDecimal p = toDecimal(percent);
        return formatMoney(t.multiply(p).divide(new BigDecimal(100)).doubleValue());
    }

    private static BigDecimal toDecimal(String s) {
        try {
            return TextUtils.isEmpty(s) ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
