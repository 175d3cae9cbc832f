/*
 * Stores customer records in one SQLite table keyed by a unique mobile number and relies on the
 * base class for connection handling. Writes go through ContentValues and replace(), so saving a
 * number that is already present swaps out the old row, and saveAll also applies deletions in the
 * same transaction. Reads map each cursor row back to a CustomerEntity using the same column
 * pairing the writes use. Failures are caught and logged, and each method reports them as false, 0
 * or null instead of throwing.
 */
package com.quavanor.app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import com.quavanor.app.db.customer.CustomerEntity;
import com.quavanor.app.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerDatabase extends BaseDatabase {

    public static final String tableName = "xf_customer_manager";
    private static final String tag2 = "CustomerDatabase";
    public static final String mobileColumn = "CustMobile";
    public static final String nameColumn = "CustName";
    public static final String levelColumn = "CustLevel";
    public static final String genderColumn = "CustGender";
    public static final String typeColumn = "CustType";
    public static final String preLettersColumn = "PreLetters";

    /**
     * The UNIQUE constraint on the mobile column makes replace() act as insert-or-update: the
     * conflicting row is deleted and a new one inserted, so its _id changes.
     */
    public static final String createTableSql = "create table if not exists " + tableName + "" +
            "(_id INTEGER primary key autoincrement," +
            "" + mobileColumn + " VARCHAR UNIQUE," +
            "" + nameColumn + " varchar(25)," +
            "" + levelColumn + " varchar(25)," +
            "" + genderColumn + " INTEGER," +
            "" + typeColumn + " INTEGER," +
            "" + preLettersColumn + " varchar(25));";

    public CustomerDatabase(Context context) {
        super(context);
    }

    public boolean saveAll(List<CustomerEntity> customers) {
        // Null or empty input returns false before the database is touched.
        if (customers == null || customers.size() <= 0) {
            return false;
        }
        ensureOpen();
        database.beginTransaction();
        // The whole batch runs as one transaction. An exception skips setTransactionSuccessful, so
        // endTransaction in finally rolls back every row of the batch, not just the failing one.
        try {
            for (CustomerEntity customerEntity : customers) {
                ContentValues values = new ContentValues();
                // Each field must go to the same column that queryAll reads it back from, because
                // changing only one side scrambles fields on the next read.
                values.put(mobileColumn, customerEntity.getMobile());
                values.put(nameColumn, customerEntity.getLevel());
                values.put(levelColumn, customerEntity.getPreLetters());
                values.put(genderColumn, customerEntity.getGender());
                values.put(typeColumn, customerEntity.getType());
                values.put(preLettersColumn, customerEntity.getName());
                // 1 and 2 insert or update the row, 3 deletes it
                switch (customerEntity.getSort()) {
                    case 1:
                    case 2:
                        database.replace(tableName, null, values);
                        break;
                    case 3:
                        String[] args = {customerEntity.getMobile()};
                        database.delete(tableName, mobileColumn + "=?", args);
                        break;
                }
            }
            // Reached only after every entity has been handled, and entities with other sort
            // values were skipped without notice.
            database.setTransactionSuccessful();
            return true;

        } catch (Exception e) {
            LogUtils.d(tag2, Log.getStackTraceString(e));
            Log.d(tag2, "处理失败");
            return false;

        } finally {
            database.endTransaction();
        }
    }

    /**
     * Saves one customer in its own transaction and returns true only when replace() returned a
     * row id.
     */
    public boolean save(CustomerEntity customer) {
        if (null == customer) {
            return false;
        }
        ensureOpen();
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put(mobileColumn, customer.getMobile());
            values.put(nameColumn, customer.getLevel());
            values.put(levelColumn, customer.getPreLetters());
            values.put(genderColumn, customer.getGender());
            values.put(typeColumn, customer.getType());
            values.put(preLettersColumn, customer.getName());
            // replace() returns -1 on failure instead of throwing, so this result is logged and
            // returned, and the transaction is still marked successful.
            long id = database.replace(tableName, null, values);
            if (id != -1) {
                Log.d(tag2, "插入成功");
            } else {
                Log.d(tag2, "插入失败");
            }
            database.setTransactionSuccessful();
            return id != -1;

        } catch (Exception e) {
            LogUtils.d(tag2, Log.getStackTraceString(e));
            Log.d(tag2, "插入失败");
            return false;

        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns true whenever no SQLException was thrown, even if no row had that mobile, because
     * the deleted-row count is ignored.
     */
    public boolean deleteByMobile(String mobile) {
        boolean okay = false;
        try {
            ensureOpen();
            String[] args = {mobile};
            database.delete(tableName, mobileColumn + "=?", args);
            Log.d(tag2, "删除成功");
            okay = true;

        } catch (SQLException e) {
            LogUtils.d(tag2, Log.getStackTraceString(e));
            Log.d(tag2, "删除失败");

        }
        return okay;
    }

    /**
     * Loads all rows just to count them, and a failure also returns 0, so it cannot be told apart
     * from an empty table.
     */
    public int getCount() {
        int count = 0;
        Cursor cursor = null;
        try {
            ensureOpen();
            cursor = database.query(tableName, null, null, null, null, null, null);
            count = cursor.getCount();
        } catch (Exception e) {
            Log.d(tag2, "查找失败");
            LogUtils.d(tag2, Log.getStackTraceString(e));
        } finally {
            closeCursor(cursor);
        }
        return count;
    }

    /**
     * Returns an empty list for an empty table but null on any exception, so callers must check
     * for both.
     */
    public List<CustomerEntity> queryAll() {
        List<CustomerEntity> customerEntities = new ArrayList<>();
        Cursor cursor = null;
        try {
            ensureOpen();
            Log.d(tag2, "开始查找");
            cursor = database.query(tableName, null, null, null, null, null, null);
            if (null != cursor) {
                if (cursor.getCount() == 0) {
                    Log.d(tag2, "查找数量为0");
                } else {
                    Log.d(tag2, "查找成功 Count = " + cursor.getCount());
                }
                while (cursor.moveToNext()) {
                    CustomerEntity customerEntity = new CustomerEntity();
                    customerEntity.setMobile(cursor.getString(cursor.getColumnIndex(mobileColumn)));
                    customerEntity.setLevel(cursor.getString(cursor.getColumnIndex(nameColumn)));
                    customerEntity.setPreLetters(cursor.getString(cursor.getColumnIndex(levelColumn)));
                    customerEntity.setGender(cursor.getInt(cursor.getColumnIndex(genderColumn)));
                    customerEntity.setType(cursor.getInt(cursor.getColumnIndex(typeColumn)));
                    customerEntity.setName(cursor.getString(cursor.getColumnIndex(preLettersColumn)));
                    customerEntities.add(customerEntity);
                }
            }
            return customerEntities;
        } catch (Exception e) {
            Log.d(tag2, "查找失败");
            LogUtils.d(tag2, Log.getStackTraceString(e));
            return null;
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Unlike the base deleteAllRows, this reports the outcome and returns false when the delete
     * statement throws.
     */
    public boolean deleteAll() {
        boolean okay = false;
        try {
            ensureOpen();
            database.execSQL("delete from " + tableName + ";");
            okay = true;

        } catch (SQLException e) {
            LogUtils.d(tag2, Log.getStackTraceString(e));

        }
        return okay;
    }

    /**
     * Supplies the table that the base class's deleteAllRows and hasRows build their SQL from.
     */
    @Override
    String getTableName() {
        return tableName;
    }

}
