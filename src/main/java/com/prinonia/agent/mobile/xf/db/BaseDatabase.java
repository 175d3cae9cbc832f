package com.prinonia.agent.mobile.xf.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.prinonia.agent.mobile.xf.db.base.DBHelper;

/**
 * Base of the module's local books (e.g. the customer book) in the "xf_agent" database: db is opened
 * by checkDb before each use and closed with the cursor by closeDbAndCursor.
 */
abstract class BaseDatabase {

    protected DBHelper dbHelper;
    protected SQLiteDatabase db;

    public BaseDatabase(Context context) {
        dbHelper = DBHelper.getInstance(context.getApplicationContext());
    }

    abstract String getTableName();

    protected void checkDb() {
        if (db == null || !db.isOpen()) {
            db = dbHelper.getWritableDatabase();
        }
    }

    /** Closes the cursor (when there is one) and the database, unless a transaction is still open. */
    protected void closeDbAndCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen() && !db.inTransaction()) {
            db.close();
        }
    }
}
