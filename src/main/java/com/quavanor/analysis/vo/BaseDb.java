package com.quavanor.analysis.vo;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Base for the analysis tables: holds the shared DBHelper database, opened at construction (inserts
 * use it straight away) and reopened on demand by checkDb.
 */
public abstract class BaseDb {
	private final DBHelper dbHelper;
	protected SQLiteDatabase db;

	public BaseDb(Context context) {
		dbHelper = DBHelper.getInstance(context);
		checkDb();
	}

	protected abstract String getTableName();

	public abstract void clearAllData();

	protected void checkDb() {
		if (db == null || !db.isOpen()) {
			db = dbHelper.getWritableDatabase();
		}
	}

	/** Closes the cursor; the database stays open, it is the helper's one shared connection. */
	protected void closeDbAndCursor(Cursor cursor) {
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
	}
}
