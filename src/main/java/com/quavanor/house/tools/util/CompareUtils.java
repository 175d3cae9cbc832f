/*
 * Tests whether a double equals zero, comparing through BigDecimal values.
 */
package com.quavanor.house.tools.util;

import java.math.BigDecimal;

public class CompareUtils {

    public static boolean isDoubleEqual0(double var){
        return BigDecimal.valueOf(var).compareTo(BigDecimal.valueOf(0l)) == 0;
    }

}
