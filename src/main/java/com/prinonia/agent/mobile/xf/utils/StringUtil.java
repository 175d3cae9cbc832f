package com.prinonia.agent.mobile.xf.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Text helpers of the new-house module: empty checks, money and area formatting.
 */
public class StringUtil {

    private static final String[] CN_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /** True for null, blank text and the literal "null". */
    public static boolean isNull(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /** null (or "null") becomes "". */
    public static String setEmptyNotNull(String str) {
        return isNull(str) ? "" : str;
    }

    /** Strips spaces and dashes from a phone number, e.g. "138 0000-0000" gives "13800000000". */
    public static String toFilterPhoneEmpty(String phone) {
        if (phone == null) {
            return "";
        }
        return phone.replaceAll("[\\s\\-]", "");
    }

    /** Rounds to 2 decimals and drops trailing zeros: "12.50" gives "12.5", "3.00" gives "3"; empty gives "0". */
    public static String to2AndDelEndOfZero(String value) {
        BigDecimal d = toDecimal(value);
        BigDecimal r = d.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return r.signum() == 0 ? "0" : r.toPlainString();
    }

    public static String to2AndDelEndOfZero(double value) {
        return to2AndDelEndOfZero(String.valueOf(value));
    }

    /** Two decimals, e.g. "1234.5" gives "1234.50"; empty gives "0.00". */
    public static String stringToMoney(String value) {
        return new DecimalFormat("0.00").format(toDecimal(value));
    }

    public static String stringToMoney(double value) {
        return stringToMoney(String.valueOf(value));
    }

    /** Two decimals with thousands commas, e.g. "1234567.5" gives "1,234,567.50". */
    public static String stringToMoneyWithDouHao(String value) {
        return new DecimalFormat("#,##0.00").format(toDecimal(value));
    }

    public static String stringToMoneyWithDouHao(double value) {
        return stringToMoneyWithDouHao(String.valueOf(value));
    }

    /** 1 to 99 in Chinese: 1 gives "一", 10 gives "十", 12 gives "十二", 21 gives "二十一". */
    public static String digitToChineseNumber(int number) {
        if (number < 10) {
            return CN_DIGITS[Math.max(number, 0)];
        }
        if (number < 100) {
            int tens = number / 10;
            int ones = number % 10;
            return (tens == 1 ? "" : CN_DIGITS[tens]) + "十" + (ones == 0 ? "" : CN_DIGITS[ones]);
        }
        return String.valueOf(number);
    }

    /** Reads back an object written with Java serialization and Base64; null when it cannot. */
    public static Object base64ToObject(String base64) {
        if (isNull(base64)) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(base64, Base64.DEFAULT)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            LogUtils.e("StringUtil", String.valueOf(e));
            return null;
        }
    }

    private static BigDecimal toDecimal(String value) {
        if (isNull(value)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
