package com.prinonia.agent.mobile.xf.db.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.prinonia.agent.mobile.xf.db.base.DBHelper;

/**
 * Base of the tables in the module's database ("xf_agent", DBHelper). db is opened by checkDb,
 * which every statement calls first, and closed again with the cursor by closeDbAndCursor.
 */
public abstract class BaseDb {

    protected DBHelper dbHelper;
    protected SQLiteDatabase db;

    public BaseDb(Context context) {
        dbHelper = DBHelper.getInstance(context.getApplicationContext());
    }

    public abstract String getTableName();

    /** Deletes every row of the table. */
    public abstract void clearAllData();

    /** Opens the database when it is not open. */
    protected void checkDb() {
        if (db == null || !db.isOpen()) {
            db = dbHelper.getWritableDatabase();
        }
    }

    public void beginTransaction() {
        checkDb();
        db.beginTransaction();
    }

    /** Commits what was done since beginTransaction. */
    public void endTransaction() {
        checkDb();
        db.setTransactionSuccessful();
        db.endTransaction();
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
