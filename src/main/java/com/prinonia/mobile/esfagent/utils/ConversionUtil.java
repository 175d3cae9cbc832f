/*
 * Lenient converters from any object to int, long, float, double or boolean that return zero or
 * false instead of throwing for null or unsupported input. Each accepts an instance of the exact
 * wrapper type, or a String matching a plain decimal pattern. Any other Number type falls through
 * to the default, so a Long passed to getInteger gives 0.
 */
package com.prinonia.mobile.esfagent.utils;

/**
 * 类型转换工具类.
 *
 */
public class ConversionUtil {
    private ConversionUtil() {
    }

    /**
     * 转整型.
     *
     * @param obj
     * @return
     */
    public static int getInteger(Object obj) {
        if (obj instanceof Integer) {
            return (Integer) obj;
        } else if (obj instanceof String && String.valueOf(obj).matches("^\\-?\\d+$")) {
            // The pattern accepts digit strings of any length, so "3000000000" passes it, makes
            // Integer.valueOf throw, and is mapped to 0 here.
            try {
                return Integer.valueOf(String.valueOf(obj));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * 转长整型.
     *
     * @param obj
     * @return
     */
    public static long getLong(Object obj) {
        if (obj instanceof Long) {
            return (Long) obj;
        } else if (obj instanceof String && String.valueOf(obj).matches("^\\-?\\d+$")) {
            // Unlike getInteger, there is no catch: a digit string beyond the long range makes
            // Long.valueOf throw NumberFormatException to the caller.
            return Long.valueOf(String.valueOf(obj));
        }
        return 0;
    }

    /**
     * 转浮点数.
     *
     * @param obj
     * @return
     */
    public static float getFloat(Object obj) {
        if (obj instanceof Float) {
            return (Float) obj;
        } else if (obj instanceof String && String.valueOf(obj).matches("^\\-?\\d+(?:\\.\\d+)?$")) {
            // The pattern rejects exponents, a leading '+', and forms such as ".5" or "5.", and
            // all of these return 0.
            return Float.valueOf(String.valueOf(obj));
        }
        return 0.0f;
    }

    /**
     * 转浮点数.
     *
     * @param obj
     * @return
     */
    public static double getDouble(Object obj) {
        if (obj instanceof Double) {
            return (Double) obj;
        } else if (obj instanceof String && String.valueOf(obj).matches("^\\-?\\d+(?:\\.\\d+)?$")) {
            return Double.valueOf(String.valueOf(obj));
        }
        return 0.0;
    }

    /**
     * 转布尔逻辑值.
     *
     * @param obj
     * @return
     */
    public static boolean getBoolean(Object obj) {
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        } else if (obj instanceof String) {
            // Boolean.valueOf is true only for "true" in any letter case; every other string gives
            // false.
            return Boolean.valueOf(String.valueOf(obj));
        }
        return false;
    }
}
