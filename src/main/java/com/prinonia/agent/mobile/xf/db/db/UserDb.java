/*
 * Keeps chat-user details in user_message_db, one row per positive agentId. insert acts as an
 * upsert: it looks up the agentId through find and then either updates that row or adds a new one.
 * Rows are mapped to ImUserEntity by parseCursor. As in the message table class, the db handle,
 * checkDb, the transaction calls and closeDbAndCursor come from BaseDb.
 */
package com.prinonia.agent.mobile.xf.db.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.xf.entity.pojo.ImUserEntity;

import java.util.List;

public class UserDb extends BaseDb {

    private static final String TAG = ImMessageDb.class.getSimpleName();

    public static final String TABLE_NAME = "user_message_db";

    public static final String ID = "_id";
    public static final String USER_ID = "agentId";
    public static final String USER_NAME = "name";
    public static final String USER_RANK = "rank";
    public static final String USER_PHOTO = "portrait";

    public static final String CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + ID + " integer primary key autoincrement, " + USER_ID + " integer default 0, " + USER_NAME + " text default null, "
            + USER_RANK + " integer default 0, " + USER_PHOTO + " text default null" + ")";

    public UserDb(Context context) {
        super(context);
    }

    /**
     * Each element goes through insert, so a user already stored is updated rather than added
     * twice inside the transaction. The individual results are discarded.
     */
    public void insertInTransaction(List<ImUserEntity> list) {
        checkDb();
        long startMillis = System.currentTimeMillis();
        beginTransaction();
        for (ImUserEntity entity : list) {
            insert(entity);
        }
        endTransaction();
        long endMillis = System.currentTimeMillis();
        Log.d(TAG, "insert message in transation period:" + (endMillis - startMillis));
    }

    public boolean insert(ImUserEntity entity) {
        // 如果该agentId已经存在，就更新之。
        if (entity != null && entity.agentId > 0) {
            ImUserEntity temp = find(entity.agentId);
            if (temp != null) {
                return update(entity);
            }

        }

        ContentValues cv = new ContentValues();
        if (entity != null) {
            cv.put(USER_ID, entity.agentId);
            cv.put(USER_NAME, entity.name);
            cv.put(USER_RANK, entity.rank);
            cv.put(USER_PHOTO, entity.portrait);
        }

        long id;
        try {
            id = db.insert(TABLE_NAME, null, cv);
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
            return false;
        }
        return id != -1;
    }

    public boolean update(ImUserEntity entity) {

        String where = USER_ID + " = ?";
        // The id is bound as text; the integer affinity of the agentId column makes SQLite compare
        // it as a number.
        String[] whereValue = {"" + entity.agentId};
        ContentValues cv = new ContentValues();
        cv.put(USER_ID, entity.agentId);
        cv.put(USER_NAME, entity.name);
        cv.put(USER_RANK, entity.rank);
        cv.put(USER_PHOTO, entity.portrait);
        int result;
        try {
            result = db.update(TABLE_NAME, cv, where, whereValue);
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
            return false;
        }
        // db.update returns the number of changed rows, so this is true whenever the call finishes
        // without an exception, even when no row matched.
        return result != -1;
    }

    public ImUserEntity find(long agentId) {
        // The id is embedded as a quoted literal and compared numerically because of the column's
        // integer affinity. For example, agentId 42 becomes '42' and matches a stored 42.
        String sql = "select * from " + TABLE_NAME + " where " + USER_ID + " = '" + agentId + "'";
        Cursor cursor = null;
        ImUserEntity entity;
        try {
            checkDb();
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0) {
                // Only the first row is read. Rows added with a non-positive agentId are never
                // reached through insert, which skips find for them.
                cursor.moveToNext();
                entity = parseCursor(cursor);
                return entity;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        } finally {
            closeDbAndCursor(cursor);
        }

        return null;
    }

    private ImUserEntity parseCursor(Cursor cursor) {
        ImUserEntity entity = new ImUserEntity();
        // agentId and rank are read with getInt, so they come back as 32-bit int values.
        entity.agentId = cursor.getInt(cursor.getColumnIndex(USER_ID));
        entity.name = cursor.getString(cursor.getColumnIndex(USER_NAME));
        entity.rank = cursor.getInt(cursor.getColumnIndex(USER_RANK));
        entity.portrait = cursor.getString(cursor.getColumnIndex(USER_PHOTO));
        return entity;
    }
    /**
     * Deletes every user row but keeps the table; only SQLException is caught.
     */
    @Override
    public void clearAllData() {
        try {
            checkDb();
            db.execSQL("delete from " + TABLE_NAME + ";");
        } catch (SQLException e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }
}
