/*
 * Owns the one SQLiteOpenHelper for the database named xf_agent. Its schema has five tables: three
 * declared inline and two whose DDL comes from PageBeanDb and EventBeanDb. Creation runs
 * createTables. Any version change, up or down, runs dropTables then createTables, so every row in
 * those five tables is discarded and the schema is rebuilt from the current statements. Callers
 * reach the helper only through getInstance.
 */
package com.quavanor.app.db.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import com.quavanor.app.dot.EventBeanDb;
import com.quavanor.app.dot.PageBeanDb;

public class DBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "xf_agent";
    /**
     * Raising this number makes the framework call onUpgrade on the next open, which wipes and
     * rebuilds every table. Lowering it below an installed database's version triggers
     * onDowngrade, with the same effect.
     */
    public static final int VERSION = 37;

    /**
     * volatile makes the instance written inside the synchronized block visible to threads that
     * read it in the unsynchronized first check.
     */
    private volatile static DBHelper instance = null;

    private DBHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    /**
     * Double-checked locking: only the first call creates the helper, and its context is the one
     * passed on that call. Later calls return the same object, whatever context they pass.
     */
    public static DBHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DBHelper.class) {
                if (instance == null) {
                    instance = new DBHelper(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i(getTag(), "onCreate");
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            Log.i(getTag(), "onUpgrade");
            // Dropping before creating is needed because createTables uses "create table if not
            // exists", which would otherwise leave an old table with its old columns in place.
            dropTables(db);
            createTables(db);
        }
    }

    private void dropTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS xf_customer_manager");
        db.execSQL("DROP TABLE IF EXISTS im_message");
        db.execSQL("DROP TABLE IF EXISTS user_message_db");
        db.execSQL("DROP TABLE IF EXISTS " + PageBeanDb.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + EventBeanDb.TABLE_NAME);
    }

    private void createTables(SQLiteDatabase db) {
        // CustMobile is UNIQUE, so SQLite rejects a second row with a mobile value already stored.
        db.execSQL("create table if not exists xf_customer_manager(_id INTEGER primary key autoincrement,CustMobile VARCHAR UNIQUE,CustName varchar(25),CustLevel varchar(25),CustGender INTEGER,CustType INTEGER,PreLetters varchar(25));");
        db.execSQL("create table if not exists im_message (_id integer primary key autoincrement, messageGroup text default null, messageId text default null, soundPath text default null, soundSecond text default null, soundUrl text default null, content text default null,  messageType integer default 0, messageStatus integer default 0, messageTime long default 0, imageUrl text default null,  msgFrom text default null,  proName text default null,  proCity text default null,  proCommission text default null,  imgWidth text default null,  imgHeight text default null,  imagePath text default null,proId text default null,announceId text default null,announceBody text default null,proArea text default null)");
        db.execSQL("create table if not exists user_message_db (_id integer primary key autoincrement, agentId integer default 0, name text default null, rank integer default 0, portrait text default null)");
        db.execSQL(PageBeanDb.CREATE_TABLE_SQL);
        db.execSQL(EventBeanDb.CREATE_TABLE_SQL);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i(getTag(), "onDowngrade");
        dropTables(db);
        createTables(db);
    }

    /**
     * Class.toString gives "class " plus the full name, e.g. "class
     * com.quavanor.app.db.base.DBHelper".
     */
    private String getTag() {
        return this.getClass().toString();
    }
}
