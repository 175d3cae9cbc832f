/*
 * Adds display formatting to a call-log record: the call time is shown as hour and minute when it
 * falls on the current calendar day, and as month and day otherwise.
 */
package com.quavanor.app.vo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CallLogFddVo extends CallLogVo {

    /**
     * Compares day, month and year of the record's date against the current date in the default
     * time zone. For example, a call at 09:30 today gives "09:30", and a call yesterday gives
     * "MM月dd日", such as "03月15日".
     */
    public String getDateDesc() {
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(getDate());
        int toDay = today.get(Calendar.DAY_OF_MONTH);
        int toMonth = today.get(Calendar.MONTH);
        int toYear = today.get(Calendar.YEAR);

        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);
        if ((day == toDay && month == toMonth && year == toYear)) {
            return getDateDescHourminute();
        } else {
            return getDateDescMonthDay();
        }
    }

    public String getDateDescHourminute() {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINESE);
        return format.format(getDateObj());
    }

    public String getDateDescMonthDay() {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日", Locale.CHINESE);
        return format.format(getDateObj());
    }

    public Date getDateObj() {
        return new Date(getDate());
    }
}
