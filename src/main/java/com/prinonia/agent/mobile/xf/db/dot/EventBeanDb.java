/*
 * Stores tracked event records in an SQLite table and reads them back, with the event timestamp
 * column s as primary key. insert maps each field of an event bean to the column of the same name,
 * findAll rebuilds beans through parseCursor, and deleteInTransaction removes a batch, matched by
 * timestamp, inside one transaction opened through the base class. Failures inside insert, delete
 * and findAll are logged rather than thrown, so callers see them only as a false result or a
 * shorter list.
 */
package com.prinonia.agent.mobile.xf.db.dot;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import com.prinonia.agent.mobile.xf.db.db.BaseDb;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.quavanor.app.dot.bean.DotBean;

import java.util.ArrayList;
import java.util.List;

public class EventBeanDb extends BaseDb {
    private static final String TAG = EventBeanDb.class.getSimpleName();

    public EventBeanDb(Context context) {
        super(context);
    }

    public static final String TABLE_NAME = "eventbean";

    public static final String RI = "ri";
    public static final String SS = "ss";
    public static final String T = "t";
    public static final String S = "s";
    public static final String I = "i";
    public static final String C = "c";
    public static final String L = "l";

    /**
     * Column s is a long primary key, so two events with the same millisecond timestamp cannot
     * both be stored; the second insert fails.
     */
    public static final String CREATE_TABLE =
            "create table if not exists " + TABLE_NAME + " ("
                    + SS + " text default null, "
                    + RI + " integer default 0, "
                    + T + " text default null, "
                    + I + " text default null, "
                    + S + " long primary key, "
                    + C + " text default null, "
                    + L + " text default null)";

    /** 插入数据，时间戳字段 s 作为主键 */
    public boolean insert(DotBean.EventBean event) {
        ContentValues values = new ContentValues();
        values.put(SS, event.getSs());
        values.put(RI, event.getRi());
        values.put(T, event.getT());
        values.put(S, event.getS());
        values.put(I, event.getI());
        values.put(C, event.getC());
        values.put(L, event.getL());
        long rowNumber;
        try {
            // On a constraint conflict such as a repeated s value, SQLiteDatabase.insert returns
            // -1 instead of throwing, and the return below turns that into false.
            rowNumber = db.insert(TABLE_NAME, null, values);
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
            return false;
        }
        return rowNumber != -1;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    public List<DotBean.EventBean> findAll() {
        List<DotBean.EventBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            checkDb();
            cursor = db.rawQuery("select * from " + TABLE_NAME, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToLast();
                // Walks from the last position back to the first, so the list holds rows in the
                // reverse of the cursor's order; with rows at positions 0, 1 and 2 the list is
                // built from 2, then 1, then 0.
                for (int i = cursor.getCount() - 1; i >= 0; i--) {
                    cursor.moveToPosition(i);
                    list.add(parseCursor(cursor));
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        } finally {
            // Runs on success and on failure, so the cursor goes to the base class for closing
            // even when parsing throws; the returned list may then be only partly filled.
            closeDbAndCursor(cursor);
        }
        return list;
    }

    public void deleteInTransaction(List<DotBean.EventBean> events){
        checkDb();
        long start = System.currentTimeMillis();
        // Each delete below runs between beginTransaction and endTransaction, so the batch shares
        // one transaction; a single failed delete is logged inside delete and the loop carries on.
        beginTransaction();
        for (DotBean.EventBean eb : events) {
            delete(eb);
        }
        endTransaction();
        long end = System.currentTimeMillis();
        Log.d(TAG, "delete transation period:" + (end - start));
    }

    public boolean delete(DotBean.EventBean event) {
        long rowNum;
        try {
            String where = S + " = ?";
            // Rows are matched on the timestamp, so the bean must carry the same s value it was
            // stored with, as findAll returns it.
            String[] whereArgs = {"" + event.getS()};
            rowNum = db.delete(TABLE_NAME, where, whereArgs);
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
            return false;
        }
        return rowNum != -1;
    }

    private DotBean.EventBean parseCursor(Cursor cursor) {
        DotBean.EventBean event = new DotBean.EventBean();
        event.setSs(cursor.getString(cursor.getColumnIndex(SS)));
        event.setRi(cursor.getInt(cursor.getColumnIndex(RI)));
        event.setT(cursor.getString(cursor.getColumnIndex(T)));
        event.setS(cursor.getLong(cursor.getColumnIndex(S)));
        event.setI(cursor.getString(cursor.getColumnIndex(I)));
        event.setC(cursor.getString(cursor.getColumnIndex(C)));
        event.setL(cursor.getString(cursor.getColumnIndex(L)));
        return event;
    }

    /**
     * 清除数据
     */
    @Override
    public void clearAllData() {
        try {
            checkDb();
            // Only SQLException is caught here; other runtime exceptions reach the caller.
            db.execSQL("delete from " + TABLE_NAME + ";");
        } catch (SQLException e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
    }

}
