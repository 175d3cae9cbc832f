package com.norvedex.utils;

import java.math.BigDecimal;

/** Amount helpers of the trades. The server wants amounts in fen as 12 digits. */
public class CommUtil {

    /** True for a plain non-negative number such as "12", "12.5" or "000000001250". */
    public static boolean isNumber(String s) {
        return s != null && s.matches("\\d+(\\.\\d+)?");
    }

    /**
     * To 12 digits of fen: an amount with a decimal point is yuan ("12.5" gives "000000001250"),
     * one without is already fen ("1250" gives "000000001250").
     */
    public static String formatAmount(String amount) {
        long fen = amount.contains(".")
                ? new BigDecimal(amount).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).longValue()
                : Long.parseLong(amount);
        return String.format("%012d", fen);
    }

    /** 12 digits of fen back to yuan with two decimals: "000000001250" gives "12.50". */
    public static String recoverAmount(String amount) {
        if (amount == null || !isNumber(amount)) {
            return amount;
        }
        if (amount.contains(".")) {
            return new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        }
        return new BigDecimal(Long.parseLong(amount)).movePointLeft(2).setScale(2).toPlainString();
    }
}
