package com.quavanor.mobile.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * A database helper whose tables are the models of getDbClassList: created with the database, and
 * dropped and created again on a version change.
 */
public abstract class BaseSimpleOrmLiteHelper extends OrmLiteSqliteOpenHelper {
    private static final String TAG = "BaseSimpleOrmLiteHelper";

    public BaseSimpleOrmLiteHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }

    protected abstract ArrayList<Class<? extends BaseModel>> getDbClassList();

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<? extends BaseModel> clazz : getDbClassList()) {
                TableUtils.createTableIfNotExists(connectionSource, clazz);
            }
        } catch (SQLException e) {
            Log.e(TAG, "cannot create tables", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Class<? extends BaseModel> clazz : getDbClassList()) {
                TableUtils.dropTable(connectionSource, clazz, true);
            }
        } catch (SQLException e) {
            Log.e(TAG, "cannot drop tables", e);
            throw new RuntimeException(e);
        }
        onCreate(database, connectionSource);
    }
}
