/*
 * Does the SQLite work behind the cache, with each method fetching the shared CacheDBHelper
 * through the application context. Saving creates the named table if needed. Inside a transaction
 * it then updates the row whose key matches, or inserts a new one stamped with the current time.
 * Reading and removing first check that the table exists, and otherwise return null or -1 without
 * touching it.
 */
package com.quavanor.mobile.fddhouseownersell.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quavanor.mobile.fddhouseownersell.BaseApplication;

class PageDataCacheManager {

	/**
	 * Returns the new row id when a row is inserted, or the number of rows updated (1) when the
	 * key already existed; an insert failure gives -1.
	 */
	static long addCacheData(String tableName, String cacheKey, String cacheValue) {
		CacheDBHelper dbHelper = CacheDBHelper.getInstance(BaseApplication
				.getInstance().getApplicationContext());
		// Must come before the lookup in insertOrUpdate, which queries the table and would fail if
		// it were missing.
		dbHelper.createTable(tableName);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.beginTransaction();
		ContentValues cv = new ContentValues();
		cv.put(CacheDBHelper.TABLE_COLUMN_CACHE_KEY, cacheKey);
		cv.put(CacheDBHelper.TABLE_COLUMN_CACHE_VALUE, cacheValue);
		// Milliseconds since the epoch, rewritten on every save of the same key.
		cv.put(CacheDBHelper.TABLE_COLUMN_CACHE_TIME, System.currentTimeMillis());

		long id = insertOrUpdate(db, tableName, cacheKey, cv);

		db.setTransactionSuccessful();
		db.endTransaction();
		return id;
	}

	/**
	 * 删除缓存
	 * 
	 * @param tableName
	 *            所在的表名(对应的缓存数据)
	 * @param key
	 *            删除key 条件
	 * @return 受影响的行数
	 */
	long removeCacheData(String tableName, String key) {
		CacheDBHelper dbHelper = CacheDBHelper.getInstance(BaseApplication
				.getInstance().getApplicationContext());
		// A missing table gives -1, which callers can tell apart from 0 rows deleted.
		if (dbHelper.isTableExist(tableName)) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			db.beginTransaction();
			try {
				long count = db.delete(tableName,
						CacheDBHelper.TABLE_COLUMN_CACHE_KEY + key, null);
				db.setTransactionSuccessful();
				return count;
			} finally {
				db.endTransaction();
			}
		}
		return -1;
	}

	/**
	 * 删除缓存
	 * 
	 * @param tableName
	 *            所在的表名(对应的缓存数据)
	 * @param key
	 *            删除key 条件
	 * @param timeKey
	 *            时间条件
	 * @return
	 */
	long removeCacheData(String tableName, String key, String timeKey) {
		CacheDBHelper dbHelper = CacheDBHelper.getInstance(BaseApplication
				.getInstance().getApplicationContext());
		if (dbHelper.isTableExist(tableName)) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			db.beginTransaction();
			try {
				// timeKey likewise carries its own operator; for example "<1000" limits the delete
				// to rows saved before that millisecond.
				long count = db.delete(tableName,
						CacheDBHelper.TABLE_COLUMN_CACHE_KEY + key
								+ " and " + CacheDBHelper.TABLE_COLUMN_CACHE_TIME
								+ timeKey, null);
				db.setTransactionSuccessful();
				return count;
			} finally {
				db.endTransaction();
			}
		}
		return -1;
	}

	/**
	 * 获得缓存数据
	 * 
	 * @param tableName
	 *            所在的表名(对应的缓存数据)
	 * @param key
	 *            缓存的key
	 * @return
	 */
	static String getCacheData(String tableName, String key) {
		CacheDBHelper dbHelper = CacheDBHelper.getInstance(BaseApplication
				.getInstance().getApplicationContext());
		// A missing table returns null, the same as a missing key.
		if (dbHelper.isTableExist(tableName)) {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			String column = CacheDBHelper.TABLE_COLUMN_CACHE_KEY;
			String s = column + "=?";
			Cursor cursor = db.query(tableName,
					new String[] { CacheDBHelper.TABLE_COLUMN_CACHE_VALUE }, s,
					new String[] { key }, null, null, null, "1");
			try {
				if (cursor.moveToNext()) {
					return cursor.getString(cursor
							.getColumnIndex(CacheDBHelper.TABLE_COLUMN_CACHE_VALUE));
				}
			} finally {
				cursor.close();
			}
		}
		return null;
	}

	private static long insertOrUpdate(SQLiteDatabase db, String tableName,
			String cacheKey, ContentValues cv) {
		long id = -1;
		String s = "=";
		// Unlike the remove paths, the key here is passed as a bound argument.
		String selectionk = CacheDBHelper.TABLE_COLUMN_CACHE_KEY + s + "?";
		String[] needColumns = new String[] { CacheDBHelper.TABLE_COLUMN_ID };
		// Looks up the _id of an existing row with this key, passing the key as a bound argument.
		Cursor query = db.query(tableName, needColumns, selectionk, new String[] { cacheKey }, null, null,
				null);
		// The body returns on the first row, so it runs at most once, and the cursor is closed
		// before the update.
		while (query.moveToNext()) {
			int idIndex = query.getColumnIndex(CacheDBHelper.TABLE_COLUMN_ID);
			int idv = query.getInt(idIndex);
			query.close();
			s = "=";
			String sn = CacheDBHelper.TABLE_COLUMN_ID + s + idv;
			// Updates by _id and returns the count of rows changed, not the row id.
			return db.update(tableName, cv, sn, null);
		}
		query.close();
		// No row has this key, so a new row is inserted, returning its row id or -1.
		id = db.insert(tableName, null, cv);
		return id;
	}
}
