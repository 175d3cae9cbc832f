/*
 * Phone, email and character checks; each passes its input and a pattern to isMatch, which rejects
 * null or empty input and otherwise requires the whole string to match.
 */
package com.quavanor.mobile.util;

import android.text.TextUtils;

public class RegexUtils {

    public static boolean isCellPhone(String phone) {
        // The input must not be null here, because length is read before isMatch runs. Under 20
        // characters, an optional leading + followed by digits passes, for example +8612345678901.
        if (phone.length() >= 20) {
            return false;
        }
        return isMatch(phone, "^(\\+)?\\d*");
    }

    public static boolean isCellPhoneNormal(String phone) {
        // Needs 1 plus ten more digits, optionally preceded by 86, 0086, +86 or +0086, so
        // 8612345678901 passes.
        return isMatch(phone, "^(\\+?(86|0086))?(1\\d{10})$");
    }

    public static boolean isChinese(String input) {
        return isMatch(input, "[\u4e00-\u9fa5]*");
    }

    public static boolean isEmail(String email) {
        return isMatch(email, "[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?");
    }

    public static boolean isFddEmail(String email) {
        return isMatch(email, "[A-Za-z0-9._-]+@([A-Za-z0-9][A-Za-z0-9-]{0,62})(\\.[A-Za-z0-9][A-Za-z0-9-]{0,62})+");
    }

    public static boolean isMatch(String input, String regular) {
        return !TextUtils.isEmpty(input) && input.matches(regular);
    }

    public static boolean isPhone(String phone) {
        // Needs a 0-led area code, a dash, 7 or 8 digits and an optional dash with 1 to 6 digits,
        // for example 010-12345678-123.
        return isMatch(phone, "^0(10|2[012345789]|[3-9]\\d{2})-\\d{7,8}(-\\d{1,6})?$");
    }


    public static boolean isHkAMPhone(String input){
        return isMatch(input,"^(00|\\+)?(852|853)\\d{8}");//香港(852);澳门(853)
    }

    public static boolean isTwPhone(String input){
        return isMatch(input,"^(00|\\+)?(886)\\d*");
    }

}
