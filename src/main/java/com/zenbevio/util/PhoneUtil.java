package com.zenbevio.util;

public class PhoneUtil {
    /** Mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumber(String s) { return s != null && s.matches("1\\d{10}"); }
}
