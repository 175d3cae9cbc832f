/*
 * Stores page visit records in an SQLite table keyed by an autoincremented _id and reads them
 * back. insert and update map the bean fields to columns of the same name, findAll rebuilds beans
 * through parseCursor with their _id filled in, and update and delete match rows by that _id.
 * insert, deleteInTransaction and clearAllData wrap their writes in a transaction opened and ended
 * through the base class. Errors are logged rather than thrown, so callers see them only as a
 * false result or a shorter list.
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

public class PageBeanDb extends BaseDb {
    private static final String TAG = PageBeanDb.class.getSimpleName();

    public PageBeanDb(Context context) {
        super(context);
    }

    public static final String TABLE_NAME = "pagebean";

    public static final String ID = "_id";
    public static final String SS = "ss";
    public static final String RI = "ri";
    public static final String UR = "ur";
    public static final String UL = "ul";
    public static final String ST = "st";
    public static final String CT = "ct";

    /**
     * _id is assigned by SQLite, so insert never puts it and a bean only learns its id when read
     * back through findAll.
     */
    public static final String CREATE_TABLE =
            "create table if not exists " + TABLE_NAME + " ("
                    + ID + " integer primary key autoincrement, "
                    + SS + " text default null, "
                    + RI + " integer default 0, "
                    + UR + " text default null, "
                    + UL + " text default null, "
                    + ST + " long default 0, "
                    + CT + " long default 0)";

    /** 插入数据
     *  表中的“_id”字段为自增序号，不需要设置
     */
    public boolean insert(DotBean.PageBean page) {
        // The transaction opened here is ended both in the catch before returning false and after
        // the try on the normal path, so neither exit leaves it open.
        beginTransaction();
        ContentValues values = new ContentValues();
        values.put(SS, page.getSs());
        values.put(RI, page.getRi());
        values.put(UR, page.getUr());
        values.put(UL, page.getUl());
        values.put(ST, page.getSt());
        values.put(CT, page.getCt());
        long rowId;
        try {
            // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails without
            // throwing, which the check below turns into false.
            rowId = db.insert(TABLE_NAME, null, values);
            Log.d("fddevent", "insert page rowId:" + rowId);
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
            endTransaction();
            return false;
        }
        endTransaction();
        if (rowId == -1) {
            return false;
        }
        return true;
    }

    public boolean update(DotBean.PageBean page) {
        ContentValues values = new ContentValues();
        values.put(SS, page.getSs());
        values.put(RI, page.getRi());
        values.put(UR, page.getUr());
        values.put(UL, page.getUl());
        values.put(ST, page.getSt());
        // update always writes ct as 0 rather than the bean's value, and uses _id only as the
        // match key.
        values.put(CT, 0);
        long rowId;
        try {
            String where = ID + " = ?";
            // page.getId() must be an _id read back from this table by parseCursor; a bean never
            // read back has no stored _id to match.
            String[] whereArgs = {"" + page.getId()};
            rowId = db.update(TABLE_NAME, values, where, whereArgs);
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e) );
            return false;
        }

        return rowId != -1;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    public List<DotBean.PageBean> findAll() {
        List<DotBean.PageBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            checkDb();
            cursor = db.rawQuery("select * from " + TABLE_NAME, null);
            if (cursor != null && cursor.getCount() > 0) {
                // 从最后一条开始倒序解析
                cursor.moveToLast();
                // With three rows the loop visits positions 2, 1, 0, so list index 0 holds the
                // cursor's last row.
                for (int i = cursor.getCount() - 1; i >= 0; i--) {
                    cursor.moveToPosition(i);
                    list.add(parseCursor(cursor));
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        } finally {
            // Runs on success and on failure, so the cursor goes to the base class for closing
            // even when parsing throws; the list may then be only partly filled.
            closeDbAndCursor(cursor);
        }
        Log.d("fddevent", "find all, size:" + list.size());
        return list;
    }

    public void deleteInTransaction(List<DotBean.PageBean> pageBeanList){
        checkDb();
        long start = System.currentTimeMillis();
        // All deletes in the loop share this one transaction; a single failed delete is logged
        // inside delete and the loop goes on to the next bean.
        beginTransaction();
        for (DotBean.PageBean pt : pageBeanList) {
            delete(pt);
        }
        endTransaction();
        long end = System.currentTimeMillis();
        Log.d("fddevent", "delete message in transation period:" + (end - start));
    }

    public boolean delete(DotBean.PageBean page) {
        long rowNum;
        try {
            String where = ID + " = ?";
            // Rows are matched by _id, so the beans should come from findAll, which sets it.
            String[] whereArgs = {"" + page.getId()};
            rowNum = db.delete(TABLE_NAME, where, whereArgs);
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
            return false;
        }
        return rowNum != -1;
    }

    private DotBean.PageBean parseCursor(Cursor cursor) {
        DotBean.PageBean pageTrack = new DotBean.PageBean();
        pageTrack.setId(cursor.getInt(cursor.getColumnIndex(ID)));
        pageTrack.setSs(cursor.getString(cursor.getColumnIndex(SS)));
        pageTrack.setRi(cursor.getInt(cursor.getColumnIndex(RI)));
        pageTrack.setUr(cursor.getString(cursor.getColumnIndex(UR)));
        pageTrack.setUl(cursor.getString(cursor.getColumnIndex(UL)));
        pageTrack.setSt(cursor.getLong(cursor.getColumnIndex(ST)));
        pageTrack.setCt(cursor.getLong(cursor.getColumnIndex(CT)));
        return pageTrack;
    }

    /**
     * 清除数据
     */
    @Override
    public void clearAllData() {
        // The transaction is ended after the catch, so an SQLException from the delete is logged
        // and the transaction is still ended.
        beginTransaction();
        try {
            Log.d("fddevent", "clear all data");
            checkDb();
            db.execSQL("delete from " + TABLE_NAME + ";");
        } catch (SQLException e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        endTransaction();
    }

}
