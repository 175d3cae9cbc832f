/*
 * Holds shared analytics keys and values, a long Chinese-style date formatter, and a lazily
 * created singleton accessor whose instance carries no state of its own beyond these static
 * members.
 */
package com.quavanor.rent.app;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class AnalyticsConstants {
    private static AnalyticsConstants instance;

    public static AnalyticsConstants getInstance(){
        if(instance == null) instance = new AnalyticsConstants();
        return instance;
    }

    /**
     * Formats as year, month and day, each followed by its Chinese unit character, then a 24-hour
     * hour and minute.
     */
    public static final SimpleDateFormat DATE_FORMAT_LONG = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINESE);

    public static final String  XF_SOURCE_ID = "1012";

    public static final String  XF_SCHEMA = "user_trace";

    public static final String XF_PAGE_TAG = "xf_page_tag";

    /**
     * Parameter keys for the current and previous page URLs.
     */
    public static final String CUR_PAGE_URL_PARAM = "currPageUrl";
    public static final String PRE_PAGE_URL_PARAM = "prePageUrl";

}
