package com.quavanor.house.tools.base.util;

import com.quavanor.house.tools.util.StringUtils;

/**
 * Date text of the house tools' lists.
 */
public class DateUtil {
    /** A server date (stamp or date-time text) as "yyyy-MM-dd". */
    public static String convertToYYYY_mm_DD(String time) {
        String t = StringUtils.getTime(time);
        return t.length() >= 10 ? t.substring(0, 10) : t;
    }
}
