/*
 * Formats doubles as display strings.
 */
package com.prinonia.agent.xf.utils;

import java.text.DecimalFormat;

public class NumberFormatUtil {

    /**
     * 保留两位小数,并且末尾是0的去掉
     */
    public static String reserveDecimalNotEndWithZero(double decimal){
        String price = new DecimalFormat("#0.00").format(decimal);
        // Strips zeros only after a decimal point, then the bare point. 5.0 goes 5.00, 5.0, 5., 5;
        // 100 stops at 100 because no point is left.
        while (price.endsWith("0") && price.contains(".") || price.endsWith(".")) {
            price = price.substring(0, price.length() - 1);
        }

        return  price;
    }

    /**
     * 不保留2位小数
     */
    public static String notReserveDecimal(double decimal){
        // DecimalFormat rounds half-even by default, so 2.5 gives 2.
        return new DecimalFormat("#0").format(decimal);
    }
}
