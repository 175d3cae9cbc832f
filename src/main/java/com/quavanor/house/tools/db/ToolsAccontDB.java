/*
 * Keeps one text value per user id in tools_account. insertInTransaction acts as an upsert: it
 * checks for an existing row with findById, then updates or inserts inside a base-class
 * transaction. findMyInfo reads the value back and deleteInfoByUserId removes it. Every public
 * method is synchronized on the instance and finishes with closeDbAndCursor.
 */
package com.quavanor.house.tools.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

public class ToolsAccontDB extends BaseDb {
    public static final String USER_ID = "user_id";
    public static final String JSONDATA = "value";

    public static final String TABLE_NAME = "tools_account";

    public static final String CREATE_TABLE = "create table IF NOT EXISTS "
            + TABLE_NAME + "(_id INTEGER primary key autoincrement"
            + " ," + USER_ID + "  Long"
            + " ," + JSONDATA + " text" + ");";

    public ToolsAccontDB(Context context) {
        super(context);
    }

    /**
     * The result means different things per branch: the new row id after an insert, but the count
     * of updated rows after an update. For user 7 with one stored row it returns 1; for a new user
     * it returns the fresh _id; it returns -1 if the write throws.
     */
    public synchronized long insertInTransaction(long userId, String jsonData) {
        boolean findById = findById(userId);
        // Called again because findById has just run closeDbAndCursor in its finally block.
        checkDb();
        long rowId = -1;
        ContentValues initialValues = new ContentValues();
        beginTransaction();
        initialValues.put(USER_ID, userId);
        initialValues.put(JSONDATA, jsonData);

        try {
            checkDb();
            if(findById){
                String whereClause = USER_ID + "=?";
                // The update matches every row with this user id, so if several exist they all
                // receive the same value.
                String whereArgs[] = {""+userId };
                rowId = db.update(getTableName(),initialValues,whereClause,whereArgs);
            }else{
                rowId = db.insert(getTableName(), null, initialValues);
            }

        } catch (Exception e){
            e.printStackTrace();
            Log.d("e.get",e.getMessage());
        }
        endTransaction();
        closeDbAndCursor();
        return rowId;
    }


    /**
     * Any exception counts as no row, so insertInTransaction then inserts.
     */
    private boolean findById(long userId ) {
        synchronized (this) {
            String query = "select * from " + getTableName() + " where " + ToolsAccontDB.USER_ID + "="+userId;
            try {
                checkDb();
                cursor = db.rawQuery(query, null);
                if (cursor == null) {
                    return false;
                } else if (cursor.getCount() <= 0) {
                    return false;
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeDbAndCursor();
            }
            return false;
        }
    }


    /**
     * Returns the stored value of the first row for the user, or null if none.
     */
    public synchronized String findMyInfo(long userId) {

        String query = "select * from " + getTableName() + " where " + ToolsAccontDB.USER_ID + "="+userId;
        try {
            checkDb();
            cursor = db.rawQuery(query, null);

            if (cursor == null || cursor.getCount() <= 0) {
                return null;
            }
            // The return value is read before the finally block runs, so closing afterwards does
            // not affect it; with several rows only the first is used.
            cursor.moveToFirst();
            return cursor.getString(cursor
                    .getColumnIndex(JSONDATA));

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeDbAndCursor();
        }

    }

    /**
     * Returns true even when no row matched; false only if the delete throws.
     */
    public synchronized boolean deleteInfoByUserId(int userId) {
        try {
            checkDb();
            String whereClause = USER_ID + "=?";
            String whereArgs[] = { userId +"" };
            db.delete(getTableName(), whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            closeDbAndCursor();
        }
        return true;
    }

    @Override
    String getTableName() {
        return TABLE_NAME;
    }
}
