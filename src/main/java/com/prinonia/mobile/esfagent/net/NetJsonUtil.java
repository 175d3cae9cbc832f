/*
 * Holds default paging values and formats the current local time as a "last updated" label showing
 * month-day and hour:minute.
 */
package com.prinonia.mobile.esfagent.net;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NetJsonUtil {

    public static final int PAGE_INDEX = 1;
    public static final int PAGE_SIZE = 20;

    public static String getRefreshTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        return "最近更新时间: " + sdf.format(new Date());
    }
}
