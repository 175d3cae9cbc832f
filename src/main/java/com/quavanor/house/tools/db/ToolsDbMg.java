/*
 * Holds one HouseTlDB and one ToolsAccontDB, created together from the Context given to the first
 * getInstance call. Later calls ignore their argument, and the getters hand out those same two
 * objects.
 */
package com.quavanor.house.tools.db;

import android.content.Context;

public class ToolsDbMg {
    public static ToolsDbMg instance;

    public ToolsDbMg(Context context) {
        mHouseTlDB = new HouseTlDB(context);
        mToolsAccontDB = new ToolsAccontDB(context);
    }

    public synchronized static ToolsDbMg getInstance(Context con) {
        if (instance == null) {
            instance = new ToolsDbMg(con);
        }
        return instance;
    }

    private HouseTlDB mHouseTlDB;

    public synchronized HouseTlDB getHouseTlDB() {
        return mHouseTlDB;
    }

    private ToolsAccontDB mToolsAccontDB;

    public synchronized ToolsAccontDB getToolsAccontDB() {
        return mToolsAccontDB;
    }

}
