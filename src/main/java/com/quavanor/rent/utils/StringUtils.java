package com.quavanor.rent.utils;

/**
 * String checks of the rent module.
 */
public class StringUtils {
    /** True when s is null or has no characters. */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** True when s is null, blank, or the text "null" that the server sends for a missing value. */
    public static boolean isNull(CharSequence s) {
        return s == null || s.toString().trim().length() == 0 || "null".equalsIgnoreCase(s.toString().trim());
    }

    /** True when s holds at least one non-blank character. */
    public static boolean hasText(CharSequence s) {
        return s != null && s.toString().trim().length() > 0;
    }
}
