package com.quavanor.house.tools.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text of the house tools.
 */
public class DateUtils {
    /** The year of date, e.g. "2008". */
    public static String getYear(Date date) {
        return new SimpleDateFormat("yyyy", Locale.CHINA).format(date);
    }
}
