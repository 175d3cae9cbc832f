/*
 * Keeps a local SQLite copy of customer records, one row per mobile number, using the db handle
 * and helpers inherited from BaseDatabase. Writes go through replace for one record or dealWith
 * for a batch of tagged inserts, updates and deletes; find and getCount read, and delete and clear
 * remove rows. Each method calls checkDb() before touching db. Errors each method catches are
 * logged and returned as false, 0 or null; delete and clear catch only SQLException, and replace
 * and dealWith call checkDb and beginTransaction outside their try.
 */
package com.prinonia.agent.mobile.xf.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.xf.entity.pojo.CustomerEntity;

import java.util.ArrayList;
import java.util.List;

public class CustomerDatabase extends BaseDatabase {
    private static final String TAG = "CustomerDatabase";

    public static final String TABLE_NAME = "xf_customer_manager";

    public static final String CUST_MOBILE = "CustMobile";

    public static final String CUST_NAME = "CustName";

    public static final String CUST_LEVEL = "CustLevel";

    public static final String CUST_GENDER = "CustGender";

    public static final String CUST_TYPE = "CustType";

    public static final String PRE_LETTERS = "PreLetters";

    public CustomerDatabase(Context context) {
        super(context);
    }

    /**
     * CustMobile is UNIQUE, which makes db.replace act as an upsert keyed by mobile: storing a
     * customer whose mobile already exists deletes the old row and inserts the new one, so the row
     * count stays the same and the row gets a new _id. Because of "if not exists", an existing
     * table keeps its columns, so these column constants must keep matching it. They also serve as
     * the ContentValues keys and cursor lookups below.
     */
    public static final String CREATE_TABLE = "create table if not exists "
            + TABLE_NAME + "(_id INTEGER primary key autoincrement,"
            + CUST_MOBILE + " VARCHAR UNIQUE,"
            + CUST_NAME + " varchar(25),"
            + CUST_LEVEL + " varchar(25),"
            + CUST_GENDER + " INTEGER,"
            + CUST_TYPE + " INTEGER,"
            + PRE_LETTERS+ " varchar(25)"
            + ");";

    /**
     * A null entity returns false without opening a transaction. Returns true only when the
     * write succeeds and the transaction is committed.
     */
    public boolean replace(CustomerEntity customerEntity) {
        if (customerEntity == null) {
            return false;
        }
        boolean succeeded = false;
        checkDb();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(CUST_MOBILE, customerEntity.getCustMobile());
            contentValues.put(CUST_NAME, customerEntity.getCustName());
            contentValues.put(CUST_LEVEL, customerEntity.getCustLevel());
            contentValues.put(CUST_GENDER, customerEntity.getCustGender());
            contentValues.put(CUST_TYPE, customerEntity.getCustType());
            contentValues.put(PRE_LETTERS, customerEntity.getPrefixLetters());
            // SQLiteDatabase.replace reports a failed write by returning -1 rather than throwing,
            // so both outcomes reach setTransactionSuccessful. Only succeeded carries the result.
            long id = db.replace(TABLE_NAME, null, contentValues);
            if (id != -1) {
                Log.d(TAG, "插入成功");
            } else {
                Log.d(TAG, "插入失败");
            }
            db.setTransactionSuccessful();
            succeeded = id != -1;
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
            Log.d(TAG, "插入失败");
        } finally {
            db.endTransaction();
        }
        return succeeded;
    }

    /**
     * Applies the whole batch in one transaction. An exception on any entity, including a null
     * element, skips the commit and rolls back every change in the batch. A null or empty list
     * returns false without touching the database. The result is true only when the batch commits.
     */
    public boolean dealWith(List<CustomerEntity> entities) {
        if (entities == null || entities.size() <= 0) {
            return false;
        }
        boolean committed = false;
        checkDb();
        db.beginTransaction();
        try {
            for (CustomerEntity customerEntity : entities) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(CUST_MOBILE, customerEntity.getCustMobile());
                contentValues.put(CUST_NAME, customerEntity.getCustName());
                contentValues.put(CUST_LEVEL, customerEntity.getCustLevel());
                contentValues.put(CUST_GENDER, customerEntity.getCustGender());
                contentValues.put(CUST_TYPE, customerEntity.getCustType());
                contentValues.put(PRE_LETTERS, customerEntity.getPrefixLetters());

                // tag 1/2: insert or update, tag 3: delete
                switch (customerEntity.getTag()) {
                    case 1:
                    case 2:
                            db.replace(TABLE_NAME, null, contentValues);
                        break;
                    // Deletes by mobile only, so the other values put above are unused here. A
                    // mobile that matches no row deletes nothing and does not stop the batch.
                    case 3:
                        String[] params = new String[1];
                        params[0] = customerEntity.getCustMobile();
                        db.delete(TABLE_NAME, CUST_MOBILE + "=?", params);
                        break;
                    // Tags other than 1, 2 and 3 leave that entity's row untouched but still let
                    // the batch commit. For example, [tag 1 for A, tag 3 for B, tag 0 for C]
                    // upserts A, removes B, ignores C and returns true.
                    default:
                        break;
                }

            }
            db.setTransactionSuccessful();
            committed = true;
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
            Log.d(TAG, "处理失败");
        } finally {
            db.endTransaction();
        }
        return committed;
    }

    /**
     * The number of deleted rows is discarded, so a mobile that is not stored still returns true.
     */
    public boolean delete(String custMobile) {
        try {
            checkDb();
            String [] params = new String[1];
            params[0] = custMobile;
            db.delete(TABLE_NAME, CUST_MOBILE + "=?", params);
            Log.d(TAG, "删除成功");
            return true;
        } catch (SQLException e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
            Log.d(TAG, "删除失败");
            return false;
        }
    }

    /**
     * Gets the count by running a full query over the table. A failure yields 0, the same value an
     * empty table gives; the return value is computed before the finally block closes the cursor.
     */
    public int getCount() {
        Cursor cursor = null;
        try {
            checkDb();
            cursor = db.query(TABLE_NAME, null, null, null,
                    null, null, null);
            return cursor.getCount();
        } catch (Exception e) {
            Log.d(TAG, "查找失败");
            LogUtils.e(TAG, Log.getStackTraceString(e));
        } finally {
            closeDbAndCursor(cursor);
        }
        return 0;
    }

    /**
     * Returns an empty list when the table has no rows and null when the query or a read throws,
     * so callers must handle both. Each row is mapped by getColumnIndex using the column names
     * from CREATE_TABLE.
     */
    public List<CustomerEntity> find() {
        Cursor cursor = null;
        List<CustomerEntity> customerEntities = new ArrayList<>();
        try {
            checkDb();
            Log.d(TAG, "开始查找");
            cursor = db.query(TABLE_NAME, null, null, null, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() == 0) {
                    Log.d(TAG, "查找数量为0");
                } else {
                    Log.d(TAG, "查找成功 Count = " + cursor.getCount());
                }
                while (cursor.moveToNext()) {
                    CustomerEntity customerEntity = new CustomerEntity();
                    customerEntity.setCustMobile(cursor.getString(cursor.getColumnIndex(CUST_MOBILE)));
                    customerEntity.setCustName(cursor.getString(cursor.getColumnIndex(CUST_NAME)));
                    customerEntity.setCustLevel(cursor.getString(cursor.getColumnIndex(CUST_LEVEL)));
                    customerEntity.setCustGender(cursor.getInt(cursor.getColumnIndex(CUST_GENDER)));
                    customerEntity.setCustType(cursor.getInt(cursor.getColumnIndex(CUST_TYPE)));
                    customerEntity.setPrefixLetters(cursor.getString(cursor.getColumnIndex(PRE_LETTERS)));
                    customerEntities.add(customerEntity);
                }
            }
            return customerEntities;
        } catch (Exception e) {
            Log.d(TAG, "查找失败");
            LogUtils.e(TAG, Log.getStackTraceString(e));
        } finally {
            closeDbAndCursor(cursor);
        }
        return null;
    }

    /**
     * Removes every row but keeps the table. With AUTOINCREMENT, SQLite remembers the last _id it
     * issued, so new rows do not restart from 1.
     */
    public boolean clear() {
        try {
            checkDb();
            String delete = "delete from " + TABLE_NAME + ";";
            db.execSQL(delete);
            return true;

        } catch (SQLException e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
            return false;
        }
    }

    /**
     * Supplies this table's name to BaseDatabase through the overridden hook.
     */
    @Override
    String getTableName() {
        return TABLE_NAME;
    }

}
