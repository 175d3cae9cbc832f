/*
 * Turns doubles into display strings with DecimalFormat, either rounded to two decimals with
 * trailing zeros trimmed or rounded to a whole number.
 */
package com.prinonia.mobile.esfagent.newagent.helper;

import java.text.DecimalFormat;

/**
 * Des:Helper of number format
 */
public class NumberFormatHelper {

    /**
     * 保留两位小数， 不保留末尾零
     * 4.00    ->  4
     * 4.110   ->  4.11
     * 4.100   ->  4.1
     */
    public static String reserveDecimalNotEndWithZero(double value){
        String eNumber = new DecimalFormat("#0.00").format(value);
        // The loop trims zeros and then a bare point, for example 4.0 gives "4.00", "4.0", "4."
        // and "4", while 0.125 rounds half-even to "0.12".
        while ((eNumber.endsWith("0") && eNumber.contains("."))||eNumber.endsWith(".")){
            eNumber =  eNumber.substring(0, eNumber.length()-1);
        }
        return eNumber;
    }

    /**
     * 不保留小数
     */
    public static String notReserveDecimal(double value) {
        // DecimalFormat rounds half-even by default, so 2.5 gives "2" and 3.5 gives "4".
        return new DecimalFormat("#0").format(value);
    }

}
