/*
 * Persists page records in the pagebean table through the database handle and transaction helpers
 * inherited from BaseDb. DBHelper runs CREATE_TABLE_SQL, and FddEvent.savePage supplies records
 * through insert. Each row gets an autoincrement _id, which findAll copies back into the beans so
 * that update and delete can target rows by it. insert and deleteAll() wrap their work in a
 * transaction, and deleteAll(list) groups its per-row deletes in one. Caught errors are logged
 * through LogUtils instead of thrown.
 */
package com.quavanor.app.dot;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import com.quavanor.app.chat.db.BaseDb;
import com.quavanor.app.dot.bean.DotBean;
import com.quavanor.app.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PageBeanDb extends BaseDb{

	public static final String TABLE_NAME = "pagebean";

	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_SS = "ss";
	public static final String COLUMN_RI = "ri";
	public static final String COLUMN_UR = "ur";
	public static final String COLUMN_UL = "ul";
	public static final String COLUMN_ST = "st";
	public static final String COLUMN_CT = "ct";
	public static final String CREATE_TABLE_SQL = "create table if not exists "
			+ TABLE_NAME
			+ " ("
			+ COLUMN_ID
			+ " integer primary key autoincrement, "
			+ COLUMN_SS
			+ " text default null, "
			+ COLUMN_RI
			+ " integer default 0, "
			+ COLUMN_UR
			+ " text default null, "
			+ COLUMN_UL
			+ " text default null, "
			+ COLUMN_ST
			+ " long default 0, "
			+ COLUMN_CT
			+ " long default 0)";

	private static final String TAG9 = PageBeanDb.class.getSimpleName();

	public PageBeanDb(Context context) {
		super(context);
	}

	public boolean insert(DotBean.PageBean pageBean) {
		boolean result = false;
		// The transaction opens before any ContentValues work, and the finally block commits it on
		// every exit, including both early return-false paths.
		beginTransaction();
		ContentValues cv = new ContentValues();
		cv.put(COLUMN_SS, pageBean.getSs());
		cv.put(COLUMN_RI, pageBean.getRi());
		cv.put(COLUMN_UR, pageBean.getUr());
		cv.put(COLUMN_UL, pageBean.getUl());
		cv.put(COLUMN_ST, pageBean.getSt());
		cv.put(COLUMN_CT, pageBean.getCt());

		try {
			long rowId = database.insert(PageBeanDb.TABLE_NAME, null, cv);
			Log.d("fddevent", "insert page rowId:" + rowId);
			if (rowId != -1) {
				result = true;
			} else {
				return false;
			}
		} catch (Exception e) {
			LogUtils.d(TAG9, Log.getStackTraceString(e));
			return false;
		} finally {
			commitTransaction();
		}
		return result;
	}

	public boolean update(DotBean.PageBean pageBean) {
		boolean result = false;

		ContentValues cv = new ContentValues();
		cv.put(COLUMN_SS, pageBean.getSs());
		cv.put(COLUMN_RI, pageBean.getRi());
		cv.put(COLUMN_UR, pageBean.getUr());
		cv.put(COLUMN_UL, pageBean.getUl());
		cv.put(COLUMN_ST, pageBean.getSt());
		// ct is always written as 0 here, whatever the bean holds, while the other columns take
		// the bean's values.
		cv.put(COLUMN_CT, 0);

		try {
			// Rows are matched on _id, so the bean must carry the id read back by findAll. A bean
			// whose id matches no row updates nothing and still returns true, because update
			// returns a count, 0 in that case.
			String[] args = new String[] { "" + pageBean.getId() };
			long updateNum = database.update(TABLE_NAME, cv, COLUMN_ID
					+ " = ?", args);
			if (updateNum != -1) {
				result = true;
			}
		} catch (Exception e) {
			LogUtils.d(TAG9, Log.getStackTraceString(e));
		}
		return result;
	}

	public List<DotBean.PageBean> findAll() {

		Cursor cursor = null;

		List<DotBean.PageBean> messageList = new ArrayList<DotBean.PageBean>();

		try {
			ensureOpen();

			String sql = "select * from " + TABLE_NAME;

			cursor = database.rawQuery(sql, null);

			if (cursor != null && cursor.getCount() > 0) {

				cursor.moveToLast();

				// Rows are collected from the last position to the first, so the list reverses the
				// query's order; four rows are read at positions 3, 2, 1, 0.
				for (int i = cursor.getCount() - 1; i >= 0; i--) {

					cursor.moveToPosition(i);

					messageList.add(fromCursor(cursor));

				}
			}
		} catch (Exception e) {
			LogUtils.d(TAG9, Log.getStackTraceString(e));
		} finally {
			closeCursor(cursor);
		}
		Log.d("fddevent", "find all, size:" + messageList.size());
		return messageList;
	}

	public void deleteAll(List<DotBean.PageBean> messageList) {
		ensureOpen();

		long start = System.currentTimeMillis();

		beginTransaction();
		for (DotBean.PageBean message : messageList) {
			delete(message);
		}
		commitTransaction();
		long end = System.currentTimeMillis();

		Log.d("fddevent", "delete message in transation period:"
				+ (end - start));

	}

	public boolean delete(DotBean.PageBean message) {

		boolean result = false;

		try {
			// Deletion keys on _id, not on the page's own values, so a bean built outside findAll
			// needs its id set for anything to be removed.
			String[] args = new String[] { "" + message.getId() };
			long deleteNum = database.delete(TABLE_NAME, COLUMN_ID + " = ?",
					args);
			if (deleteNum != -1) {
				result = true;
			}
		} catch (Exception e) {
			LogUtils.d(TAG9, Log.getStackTraceString(e));
		}
		return result;
	}

	/**
	 * 从指针中获取PageBean对象
	 */
	private DotBean.PageBean fromCursor(Cursor cursor) {
		DotBean.PageBean pageBean = new DotBean.PageBean();
		pageBean.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
		pageBean.setSs(cursor.getString(cursor.getColumnIndex(COLUMN_SS)));
		pageBean.setRi(cursor.getInt(cursor.getColumnIndex(COLUMN_RI)));
		pageBean.setUr(cursor.getString(cursor.getColumnIndex(COLUMN_UR)));
		pageBean.setUl(cursor.getString(cursor.getColumnIndex(COLUMN_UL)));
		pageBean.setSt(cursor.getLong(cursor.getColumnIndex(COLUMN_ST)));
		pageBean.setCt(cursor.getLong(cursor.getColumnIndex(COLUMN_CT)));
		return pageBean;
	}

	@Override
	public void deleteAll() {
		// The clear and its log run inside one transaction. A SQLException is logged and the
		// transaction is still committed afterwards.
		beginTransaction();
		try {
			Log.d("fddevent", "clear all data");
			ensureOpen();
			String delete = "delete from " + TABLE_NAME + ";";
			database.execSQL(delete);

		} catch (SQLException e) {
			LogUtils.d(TAG9, Log.getStackTraceString(e));
		}
		commitTransaction();
	}

	@Override
	public String getTableName() {

		return TABLE_NAME;
	}
}
