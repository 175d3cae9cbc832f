/*
 * Stores (user, house, owner phone) records in house_detail_tl and keeps each triple from being
 * stored twice. insertInTransaction first calls findById with the same three values and inserts
 * only when no matching row exists. Both methods lock the instance, and each ends by handing
 * cleanup to the base class's closeDbAndCursor, so checkDb runs again before every database
 * access.
 */
package com.quavanor.house.tools.db;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

public class HouseTlDB extends BaseDb {
    public static final String USER_ID = "user_id";

    public static final String OWNER_PHONE = "ownerPhone";

    public static final String HOUSE_ID = "house_id";

    public static final String TABLE_NAME = "house_detail_tl";

    public static final String CREATE_TABLE = "create table IF NOT EXISTS "
            + TABLE_NAME + "(_id INTEGER primary key autoincrement"
            + " ," + USER_ID + "  Long"
            + " ," + HOUSE_ID + "  Long"
            + " ," + OWNER_PHONE + " varchar(32)" + ");";

    public HouseTlDB(Context context) {
        super(context);
    }

    @Override
    String getTableName() {
        return TABLE_NAME;
    }


    /**
     * Returns -1 both when the triple already exists and when the insert throws; otherwise it
     * returns the new row id. Example: inserting (1, 5, "138") twice yields an id, then -1.
     */
    public synchronized long insertInTransaction(long userId, long id, String phone) {
        if (findById(userId,id, phone)) {
            return -1;
        }
        checkDb();
        long rowId = -1;
        ContentValues initialValues = new ContentValues();
        beginTransaction();
        initialValues.put(HouseTlDB.HOUSE_ID, id);
        initialValues.put(HouseTlDB.OWNER_PHONE, phone);
        initialValues.put(HouseTlDB.USER_ID, userId);

        try {
            checkDb();
            rowId = db.insert(getTableName(), null, initialValues);
        } catch (Exception e){
            e.printStackTrace();
            Log.d("e",e.getMessage());
        }
        endTransaction();
        closeDbAndCursor();
        return rowId;
    }


    /**
     * True only when at least one row matches all three values; a query error is printed and
     * reported as false, the same as no match. houseId and userId are written into the SQL as
     * numbers, and a null phone is bound as the text "null".
     */
    public boolean findById(long userId ,long houseId,
                                String phone) {
        synchronized (this) {
            String query = "select * from " + getTableName() + " where " + HouseTlDB.OWNER_PHONE + "=?"
                    + " and " + HouseTlDB.HOUSE_ID + "=" + houseId + " and " + HouseTlDB.USER_ID + "="+userId;
            try {
                checkDb();
                // phone is bound as an argument rather than concatenated into the SQL
                cursor = db.rawQuery(query, new String[]{String.valueOf(phone)});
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
}
