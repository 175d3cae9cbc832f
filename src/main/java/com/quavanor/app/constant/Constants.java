/*
 * Holds shared request codes, a default page size, regular expressions for mobile and landline
 * numbers, and display labels for customer levels.
 */
package com.quavanor.app.constant;

import java.util.HashMap;

public class Constants {

    public static final int requestCodePick = 10001;

    public static final int requestCodeEdit = 10002;

    public static final int defaultLimit = 15;

    public static final String appId = "10200000";

    /**
     * Matches exactly 11 digits: a 1, then a digit from 3 to 8, then nine more. The Search variant
     * has no anchors, so it finds numbers inside longer text.
     */
    public static final String mobilePattern = "^[1][3-8]\\d{9}$";
    /**
     * 缩短的11位客户手机号
     * */
    public static final String shortPhonePattern = "^[1][3-8]\\d{5}$";
    public static final String mobilePatternCopy = "^[1][3-8]\\d{9}$";
    public static final String mobileSearchPattern = "[1][3-8]\\d{9}";
    public static final String phonePattern = "(\\+\\d+)?(\\d{3,4}\\-?)?\\d{7,8}";

    public static final String maskedMobilePattern = "^[1][3-8]\\d{7}\\*{2}$";

    /**
     * Matches an 11-character masked number such as 138****1234: three digits, four asterisks,
     * then four digits.
     */
    public static final String maskedMobileSearchPattern = "^[1][3-8][0-9]\\*{4}\\d{4}$";

    public static HashMap<String, String> levelNames = new HashMap<String, String>();

    static {
        levelNames.put("A", "A级(重要客户)");
        levelNames.put("B", "B级(一般客户)");
        levelNames.put("C", "C级(低价值客户)");
        levelNames.put("D", "D级(无效客户)");
    }

}
