/*
 * Mirrors one row of the Android call log. fillFormCursor reads the current cursor row into any
 * subclass instance, and getTypeRes maps the call direction to an icon resource.
 */
package com.quavanor.app.vo;

import android.database.Cursor;
import android.provider.CallLog;

import com.quavanor.app.utils.CursorUtils;
import com.quavanor.mobile.agent.R;

public class CallLogVo {

    private String           number;
    /**
     * Copied from CallLog.Calls.DATE, which is in epoch milliseconds; CallLogFddVo formats this
     * value.
     */
    private long             date;
    /**
     * Copied from CallLog.Calls.DURATION, which is in seconds.
     */
    private long             duration;
    private boolean          isNew;
    private String           name;
    /**
     * numbertype and numberlabel are only set here and appear only in toString.
     */
    private int              numbertype;
    private String           numberlabel;
    private int              type;

    /**
     * Reads the cursor's current row, so the caller must position the cursor first; the instance
     * passed in is filled and returned, and its static type is kept, which lets a CallLogFddVo be
     * filled directly. Each column is read by name through CursorUtils.
     */
    public static <T extends CallLogVo> T fillFormCursor(Cursor cursor, T vo) {
        vo.setDate(CursorUtils.getLong(cursor, CallLog.Calls.DATE));
        vo.setDuration(CursorUtils.getLong(cursor, CallLog.Calls.DURATION));
        vo.setName(CursorUtils.getString(cursor, CallLog.Calls.CACHED_NAME));
        vo.setNew(CursorUtils.getBoolean(cursor, CallLog.Calls.NEW));
        vo.setNumber(CursorUtils.getString(cursor, CallLog.Calls.NUMBER));
        vo.setNumberlabel(CursorUtils.getString(cursor, CallLog.Calls.CACHED_NUMBER_LABEL));
        vo.setNumbertype(CursorUtils.getInt(cursor, CallLog.Calls.CACHED_NUMBER_TYPE));
        vo.setType(CursorUtils.getInt(cursor, CallLog.Calls.TYPE));
        return vo;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setNumberlabel(String numberlabel) {
        this.numberlabel = numberlabel;
    }

    public void setNumbertype(int numbertype) {
        this.numbertype = numbertype;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Missed, outgoing and incoming types get their own icons; any other type value keeps the
     * missed-call icon set as the default.
     */
    public int getTypeRes() {
        int res = R.drawable.ico_misscall;
        switch (type) {
            case CallLog.Calls.MISSED_TYPE:// 未接
                res = R.drawable.ico_misscall;
                break;
            case CallLog.Calls.OUTGOING_TYPE:// 呼出
                res = R.drawable.ico_callout;
                break;
            case CallLog.Calls.INCOMING_TYPE:// 接入
                res = R.drawable.ico_callin;
                break;
        }
        return res;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    @Override
    public String toString() {
        return "CallLogVo [number=" + number + ", date=" + date + ", duration=" + duration + ", isNew=" + isNew + ", name=" + name + ", numbertype=" + numbertype + ", numberlabel=" + numberlabel + ", type=" + type + "]";
    }
}
