package com.quavanor.house.tools.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Base for the house-tools tables: opens the shared DBHelper database on demand (checkDb), wraps
 * writes in a transaction that endTransaction commits, and closes the last cursor afterwards.
 */
public abstract class BaseDb {
    private final DBHelper dbHelper;
    protected SQLiteDatabase db;
    protected Cursor cursor;

    public BaseDb(Context context) {
        dbHelper = DBHelper.getInstance(context);
    }

    abstract String getTableName();

    protected void checkDb() {
        if (db == null || !db.isOpen()) {
            db = dbHelper.getWritableDatabase();
        }
    }

    protected void beginTransaction() {
        checkDb();
        db.beginTransaction();
    }

    /** Marks the open transaction successful and ends it, so its writes are kept. */
    protected void endTransaction() {
        if (db != null && db.inTransaction()) {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    /**
     * Closes the last cursor and lets go of the database. The database itself stays open: it is
     * the helper's one connection, shared with the other tables, which may be using it.
     */
    protected void closeDbAndCursor() {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        cursor = null;
        db = null;
    }
}
