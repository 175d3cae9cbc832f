/*
 * Shared base for table access classes. Each subclass names its table and gets a writable SQLite
 * handle from the DBHelper singleton, and the handle is reopened whenever it is found closed. The
 * base also offers transaction begin and commit, a whole-table delete and a check for rows, all
 * built on the subclass's table name.
 */
package com.quavanor.app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quavanor.app.db.base.DBHelper;
import com.quavanor.app.utils.LogUtils;

abstract class BaseDatabase {

    protected DBHelper dbHelper = null;
    protected SQLiteDatabase database = null;
    private static final String tag = BaseDatabase.class.getSimpleName();
    public BaseDatabase(Context context) {
        dbHelper = DBHelper.getInstance(context);
        database = dbHelper.getWritableDatabase();
    }

    abstract String getTableName();

    /**
     * Call this before commitTransaction, which marks the transaction successful and ends it in
     * one step.
     */
    public void beginTransaction() {
        if (database == null || !database.isOpen()) {
            database = dbHelper.getWritableDatabase();
        }

        database.beginTransaction();
    }

    public void commitTransaction() {
        if (database == null || !database.isOpen()) {
            database = dbHelper.getWritableDatabase();
        }

        database.setTransactionSuccessful();
        database.endTransaction();
    }

    protected void ensureOpen() {
        if (database == null || !database.isOpen()) {
            database = dbHelper.getWritableDatabase();
        }
    }

    public void closeCursor(Cursor cursor) {
        if (cursor != null)
            cursor.close();
    }

    /**
     * 删除所有数据
     */
    protected void deleteAllRows() {
        // SQL errors are logged and swallowed, so callers cannot tell whether any rows were
        // removed.
        try {
            ensureOpen();

            String sql = "delete from " + getTableName() + ";";
            Log.e("SQL", sql);
            database.execSQL(sql);
        } catch (SQLException e) {
            LogUtils.d(tag, Log.getStackTraceString(e));
        }
    }

    /**
     * 数据表是否有数据，
     *
     * @return true 有数据
     */
    protected boolean hasRows() {
        ensureOpen();

        String sql = "select * from " + getTableName();
        Cursor cur = database.rawQuery(sql, null);
        // Loads every row of the table only to test for one, and an empty table gives false.
        boolean has = cur != null && cur.getCount() > 0;
        closeCursor(cur);
        return has;
    }

}
