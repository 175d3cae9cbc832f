/*
 * Keeps one SQLite database of key/value cache tables. Each table is created on demand under a
 * caller-chosen name, and every table has the same schema: a unique key, a text value and a save
 * time. Callers reach it through getInstance, create or drop tables by name, and test whether a
 * table exists before reading. The helper's own create and upgrade callbacks do nothing, because
 * no table exists until createTable is called.
 */
package com.quavanor.mobile.fddhouseownersell.cache;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库管理类<br>
 * Function: 封装SqliteOpenHelper <br>
 */
public class CacheDBHelper extends SQLiteOpenHelper {
	// 数据库版本号
	private static final int DATABASE_VERSION = 1;
	// 数据库名
	private static final String DB_NAME = "fdd_page_data_cache";
	/**
	 * Single shared instance; the Context passed by the first getInstance call is the one the
	 * helper keeps.
	 */
	private static CacheDBHelper mDBHelper;
	public static final String CREATE_TABLE_PREF = "create table if not exists ";
	/**
	 * Refers to column constants declared further down; they are compile-time constants, so their
	 * values are inlined here rather than read while still unset.
	 */
	public static final String CREATE_TABLE_SUFF = "(_id INTEGER primary key autoincrement,"
			+ CacheDBHelper.TABLE_COLUMN_CACHE_KEY
			+ " varchar(100) NOT NULL UNIQUE,"
			+ CacheDBHelper.TABLE_COLUMN_CACHE_VALUE
			+ " text,"
			+ CacheDBHelper.TABLE_COLUMN_CACHE_TIME
			+ " long);";
	public static final String TABLE_COLUMN_ID = "_id";
	public static final String TABLE_COLUMN_CACHE_KEY = "col_cache_key";
	public static final String TABLE_COLUMN_CACHE_VALUE = "col_cache_value";
	public static final String TABLE_COLUMN_CACHE_TIME = "col_cache_time";

	/**
	 * 获取它的静态实例
	 * 
	 * @return 返回本类
	 */
	public static synchronized CacheDBHelper getInstance(Context context) {
		if (mDBHelper == null) {
			mDBHelper = new CacheDBHelper(context);
		}
		return mDBHelper;
	}

	/**
	 * 构造方法 private
	 * 
	 * @param context
	 */
	private CacheDBHelper(Context context) {
		super(context, DB_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Left empty because tables are made per name by createTable when first saved to, not when the
	 * database file is first opened.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * 创建新的表格
	 * 
	 * @param tableName
	 *            表名
	 */
	public void createTable(String tableName) {
		SQLiteDatabase db = getWritableDatabase();
		// The table name is spliced into the SQL unquoted, so it must be a valid SQLite
		// identifier.
		db.execSQL(buildCreateTable(tableName));
	}

	/**
	 * 删除表格
	 * 
	 * @param tableNames
	 *            表名
	 */
	public void dropTables(String tableNames) {
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("DROP TABLE IF EXISTS " + tableNames);
	}

	/**
	 * 判断某张表是否存在
	 * 
	 * @param tableName
	 *            表名
	 * @return
	 */
	public boolean isTableExist(String tableName) {
		boolean result = false;
		if (tableName == null) {
			return false;
		}
		SQLiteDatabase db = null;
		Cursor cursor = null;
		// Any failure while opening or querying is swallowed, and the method reports false as if
		// the table were absent.
		try {
			db = this.getReadableDatabase();
			String sql = "SELECT COUNT(*) FROM sqlite_master where type ='table' and name =? ";
			// The name is trimmed first, so " home " matches a table named home.
			cursor = db.rawQuery(sql, new String[] { tableName.trim() });
			if (cursor.moveToNext()) {
				int count = cursor.getInt(0);
				if (count > 0) {
					result = true;
				}
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	@Override
	@TargetApi(11)
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// SQLiteOpenHelper's default downgrade throws, so opening a database file with a higher
		// version than DATABASE_VERSION fails.
		super.onDowngrade(db, oldVersion, newVersion);
	}

	/**
	 * For tableName "home" this yields "create table if not exists home(_id INTEGER primary key
	 * autoincrement,col_cache_key varchar(100) NOT NULL UNIQUE,col_cache_value text,col_cache_time
	 * long);".
	 */
	private String buildCreateTable(String tableName) {
		StringBuffer sb = new StringBuffer();
		sb.append(CREATE_TABLE_PREF);
		sb.append(tableName);
		sb.append(CREATE_TABLE_SUFF);
		return sb.toString();
	}
}
