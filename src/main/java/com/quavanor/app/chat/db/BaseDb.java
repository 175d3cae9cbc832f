/*
 * Base for table-access classes: the constructor takes the shared DBHelper from
 * DBHelper.getInstance and opens a writable database, and each subclass names its table through
 * getTableName. Each helper reopens the database through the helper when the handle is null or
 * closed.
 */
package com.quavanor.app.chat.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quavanor.app.db.base.DBHelper;
import com.quavanor.app.utils.LogUtils;

public abstract class BaseDb {

	private static final String TAG = BaseDb.class.getSimpleName();

	protected DBHelper dbHelper = null;
	protected SQLiteDatabase database = null;

	public abstract String getTableName();

	public BaseDb(Context context) {
		super();
		this.dbHelper = DBHelper.getInstance(context);
		this.database = dbHelper.getWritableDatabase();
	}

	/**
	 * beginTransaction and commitTransaction are used as a pair on this instance;
	 * commitTransaction marks the transaction successful and ends it in one step, so work done
	 * between the two calls is kept.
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

	protected void deleteAll() {
		try {
			ensureOpen();
			// Deletes every row but keeps the table; the statement is logged, and a failure is
			// logged and then rethrown to the caller.
			String sql = "delete from " + getTableName() + ";";
			Log.e("SQL", sql);
			database.execSQL(sql);
		} catch (SQLException ex) {
			LogUtils.d(TAG, Log.getStackTraceString(ex));
			throw ex;
		}
	}
}
