/*
 * Extends CallLogVo with display strings for the timestamp from getDate(), which is read as epoch
 * milliseconds. getDateDesc checks whether that instant falls on today's date in the default time
 * zone. It then picks an HH:mm string or a MM月dd日 string, and both go through getDateObj.
 */
package com.prinonia.agent.xf.entity.pojo;

import com.quavanor.app.vo.CallLogVo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CallLogFddVo extends CallLogVo {

    /**
     * Day, month and year must all match, so the same date last year still gets the month-day
     * form. For example, a call at 09:05 today yields 09:05, and one on 21 March of any other day
     * yields 03月21日.
     */
    public String getDateDesc() {
        Calendar dateCalen = Calendar.getInstance();
        dateCalen.setTimeInMillis(getDate());

        int dateD = dateCalen.get(Calendar.DAY_OF_MONTH);
        int dateM = dateCalen.get(Calendar.MONTH);
        int dateY = dateCalen.get(Calendar.YEAR);

        Calendar calen = Calendar.getInstance();
        int D = calen.get(Calendar.DAY_OF_MONTH);
        int M = calen.get(Calendar.MONTH);
        int Y = calen.get(Calendar.YEAR);

        if (D == dateD && M == dateM && Y == dateY) {
            return getDateDescHourminute();
        } else {
            return getDateDescMonthDay();
        }
    }

    /**
     * 显示小时分钟（01:11）
     */
    public String getDateDescHourminute() {
        // A new SimpleDateFormat is made on each call, so no formatter state is shared between
        // calls.
        return new SimpleDateFormat("HH:mm", Locale.CHINESE).format(getDateObj());
    }

    /**
     * 显示月天（03月21日）
     */
    public String getDateDescMonthDay() {
        return new SimpleDateFormat("MM月dd日", Locale.CHINESE).format(getDateObj());
    }

    /**
     * 获取对象
     */
    public Date getDateObj() {
        return new Date(getDate());
    }


}
