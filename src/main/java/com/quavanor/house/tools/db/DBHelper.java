/*
 * Opens the app's SQLite database through one lazily built helper and defines its schema. On first
 * creation onCreate makes the house and account tables; when the stored version is lower,
 * onUpgrade drops and rebuilds only the account table. execSQLASLevel runs a statement and logs
 * any exception instead of throwing it.
 */
package com.quavanor.house.tools.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBHelper extends SQLiteOpenHelper {
    private static DBHelper mDBHelper;

    private static final String DB_NAME = "house_tools_db";

    /**
     * Installs created at version 1 run onUpgrade once to reach 2, and lose their stored account
     * rows in the process.
     */
    private static final int DATABASE_VERSION = 2;

    public static DBHelper getInstance(Context context) {
        if (mDBHelper == null) {
            mDBHelper = new DBHelper(context);
        }
        return mDBHelper;
    }

    private DBHelper(Context context) {
        super(context, DB_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i(getTag(), "onCreate");
        createTabale(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i(getTag(), "onUpgrade");
        //2的时候刷新，
        if(newVersion > 1){
            dropTableFromVersion(db);
        }
    }

    private void dropTableFromVersion(SQLiteDatabase db) {
        String s = "DROP TABLE  IF EXISTS  "+ ToolsAccontDB.TABLE_NAME;
        // A failed drop is only logged, while the create below runs directly and its exception
        // reaches the caller.
        execSQLASLevel(db, s);
        s = ToolsAccontDB.CREATE_TABLE;
        db.execSQL(s);
    }

    private void createTabale(SQLiteDatabase db) {
        String s = HouseTlDB.CREATE_TABLE;
        db.execSQL(s);

        s = ToolsAccontDB.CREATE_TABLE;
        db.execSQL(s);
    }

    private String getTag() {
        return getClass().toString();
    }

    public static void execSQLASLevel(SQLiteDatabase db,String table){
        try{
            db.execSQL(table);
        }catch (Exception e){
            String show =e.getMessage()+"table:"+table;
            Log.d("error",show);
        }
    }

}
