package com.quavanor.rent.utils;

import java.util.regex.Pattern;

/**
 * Input checks of the rent module: mobile and phone numbers (as the app checks them elsewhere) and
 * IPv4 addresses with an optional port.
 */
public class RegexUtils {
    private static final Pattern IP = Pattern.compile(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)(:\\d{1,5})?");

    public static boolean isCellPhone(String phone) {
        return com.quavanor.mobile.util.RegexUtils.isCellPhone(phone);
    }

    /** A mobile number (11 digits from 1, optionally +86) or a landline with its area code. */
    public static boolean isPhone(String phone) {
        return com.quavanor.mobile.util.RegexUtils.isCellPhoneNormal(phone)
                || com.quavanor.mobile.util.RegexUtils.isPhone(phone);
    }

    public static boolean isIP(String ip) {
        return ip != null && IP.matcher(ip.trim()).matches();
    }
}
