package com.quavanor.app.utils;

import java.text.DecimalFormat;

/** Amounts of money as shown to the agent: two decimals, e.g. 1234.5 gives "1234.50". */
public final class MoneyUtils {
    private MoneyUtils() {
    }

    public static String format(double amount) {
        return new DecimalFormat("0.00").format(amount);
    }
}
