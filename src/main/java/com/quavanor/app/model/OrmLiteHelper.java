/*
 * Opens the app's single SQLite database file through the OrmLite base helper and names the model
 * classes that belong to it. getInstance shares one helper, and both DAO getters switch off the
 * object cache on each DAO they hand out, so queries build fresh objects instead of reusing cached
 * ones.
 */
package com.quavanor.app.model;

import android.content.Context;

import com.quavanor.mobile.model.BaseModel;
import com.quavanor.mobile.model.BaseSimpleOrmLiteHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;
import java.util.ArrayList;

public class OrmLiteHelper extends BaseSimpleOrmLiteHelper {
    private static OrmLiteHelper dbHelper;

    private static final String DB_FILENAME = "QuavanorYun.db";

    private static final int DB_VERSION = 1;

    public OrmLiteHelper(Context context) {
        super(context, DB_FILENAME, null, DB_VERSION);
    }

    /**
     * The first call creates the helper from its application context; later calls return it
     * whatever context they pass.
     */
    public static OrmLiteHelper getInstance(Context context) {
        if (dbHelper == null) {
            dbHelper = new OrmLiteHelper(context.getApplicationContext());
        }
        return dbHelper;
    }

    @Override
    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        D result = super.getDao(clazz);
        result.setObjectCache(false);
        return result;
    }

    @Override
    protected ArrayList<Class<? extends BaseModel>> getDbClassList() {
        ArrayList<Class<? extends BaseModel>> classList = new ArrayList<Class<? extends BaseModel>>();
        classList.add(User.class);
        classList.add(SearchRecord.class);
        classList.add(City.class);
        classList.add(House.class);
        return classList;
    }

    @Override
    public <D extends RuntimeExceptionDao<T, ?>, T> D getRuntimeExceptionDao(Class<T> clazz) {
        D result = super.getRuntimeExceptionDao(clazz);
        result.setObjectCache(false);
        return result;
    }

}
