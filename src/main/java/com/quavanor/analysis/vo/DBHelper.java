/*
 * Opens the SQLite database that holds the dot table through one process-wide instance. A new
 * database gets its table from DotDb.CREATE_TABLE. Any version change, up or down, drops that
 * table and rebuilds it, so stored rows are lost.
 */
package com.quavanor.analysis.vo;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBHelper extends SQLiteOpenHelper {

	private static DBHelper mDBHelper;
	private static final String DB_NAME = "fdd_analysis_table";
	/**
	 * Changing this number triggers onUpgrade or onDowngrade, and both wipe the table.
	 */
	private static final int DATABASE_VERSION = 3;

	/**
	 * Built from the application context, so the shared instance does not hold on to an activity.
	 */
	public static DBHelper getInstance(Context ctx) {
		if (mDBHelper == null) {
			mDBHelper = new DBHelper(ctx.getApplicationContext());
		}
		return mDBHelper;
	}

	private DBHelper(Context context) {
		super(context.getApplicationContext(), DB_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.i(getTag(), "onCreate");

		createTables(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.i(getTag(), "onUpgrade");
		dropTables(db);
		createTables(db);
	}

	private void dropTables(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS " + DotDb.TABLE_NAME);
	}

	private void createTables(SQLiteDatabase db) {
		db.execSQL(DotDb.CREATE_TABLE);
	}

	@Override
	@TargetApi(11)
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.i(getTag(), "onDowngrade");
		dropTables(db);
		createTables(db);
	}

	private String getTag() {
		return this.getClass().toString();
	}

}
