/*
 * Opens the app's single SQLite database and owns its schema. One shared helper is created lazily,
 * and onCreate builds five tables. Any version change, up or down, drops all five tables and
 * rebuilds them empty. Some table definitions are inline SQL; the others are the CREATE_TABLE
 * constants of the message and user table classes.
 */
package com.prinonia.agent.mobile.xf.db.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import com.prinonia.agent.mobile.xf.db.db.ImMessageDb;
import com.prinonia.agent.mobile.xf.db.db.UserDb;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * volatile so that the double-checked lock in getInstance hands other threads a fully
     * constructed helper.
     */
    private static volatile DBHelper mDBHelper;
    /**
     * Raising this value makes onUpgrade wipe every table on the next open, and lowering it makes
     * onDowngrade do the same, so stored data does not survive any version change.
     */
    public static final int DATABASE_VERSION = 37;
    private static final String DB_NAME = "xf_agent"; // 数据库名称

    private DBHelper(Context context) {
        super(context, "xf_agent", null, DATABASE_VERSION);
    }
    
    /**
     * Only the context from the first call is used; later calls return the existing helper and
     * ignore their argument.
     */
    public static DBHelper getInstance(Context context){
    	if(mDBHelper == null){
    		synchronized (DBHelper.class) {
				if(mDBHelper == null){
					mDBHelper = new DBHelper(context);
				}
			}
    	}
    	return mDBHelper; 
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i(getTag(), "onCreate");
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) { // 版本号增加
            Log.i(getTag(), "onUpgrade");
            // The drop has to come first: every create statement uses "if not exists", so without
            // it tables with outdated columns would be kept as they are.
            dropTables(db);// 清空table数据
            createTables(db);
        }
    }

    private void dropTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS xf_customer_manager");
        db.execSQL("DROP TABLE IF EXISTS im_message");
        db.execSQL("DROP TABLE IF EXISTS user_message_db");
        db.execSQL("DROP TABLE IF EXISTS pagebean");
        db.execSQL("DROP TABLE IF EXISTS eventbean");
    }

    private void createTables(SQLiteDatabase db){
    	db.execSQL("create table if not exists xf_customer_manager(_id INTEGER primary key autoincrement,CustMobile VARCHAR UNIQUE,CustName varchar(25),CustLevel varchar(25),CustGender INTEGER,CustType INTEGER,PreLetters varchar(25));");
        db.execSQL(ImMessageDb.CREATE_TABLE);
        db.execSQL(UserDb.CREATE_TABLE);
        db.execSQL("create table if not exists pagebean (_id integer primary key autoincrement, ss text default null, ri integer default 0, ur text default null, ul text default null, st long default 0, ct long default 0)");
        // eventbean has no _id column; its long column s is the primary key, so two rows with the
        // same s value cannot both be stored.
        db.execSQL("create table if not exists eventbean (ss text default null, ri integer default 0, t text default null, i text default null, s long primary key, c text default null, l text default null)");
    }
    

    /**
     * SQLiteOpenHelper only gained onDowngrade in API 11, hence the target annotation. Without
     * this override the base class throws when the stored version is higher than DATABASE_VERSION.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i(getTag(), "onDowngrade");
        dropTables(db);
        createTables(db);
    }

    private String getTag() {
        return getClass().toString();
    }
}
