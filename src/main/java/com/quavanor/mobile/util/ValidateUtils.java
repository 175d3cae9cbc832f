package com.quavanor.mobile.util;

/** Checks of what the user typed. */
public final class ValidateUtils {
    private ValidateUtils() {
    }

    /** A mainland mobile number: 11 digits starting with 1, optionally after +86 or 0086. */
    public static boolean isMobile(String text) {
        return text != null && RegexUtils.isCellPhoneNormal(text.trim());
    }

    public static boolean isMobileNumber(String text) {
        return isMobile(text);
    }

    public static boolean isMobilePhone(String text) {
        return isMobile(text);
    }

    /** A mobile number or a landline with area code (e.g. 021-12345678). */
    public static boolean isPhoneNumber(String text) {
        return isMobile(text) || (text != null && RegexUtils.isPhone(text.trim()));
    }
}
