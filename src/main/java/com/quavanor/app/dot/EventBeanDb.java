/*
 * Persists event records in the eventbean table and reads them back, using the database handle and
 * transaction helpers inherited from BaseDb. DBHelper runs CREATE_TABLE_SQL when building the
 * schema, and FddEvent.onEvent feeds records in through insert. Rows are identified by the s
 * column, the table's primary key, so findAll returns beans carrying s and deleteAll(list) removes
 * each row by that value. insert, delete and findAll catch any Exception, and deleteAll() catches
 * SQLException; each logs the error and returns normally.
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

public class EventBeanDb extends BaseDb {

	public static final String TABLE_NAME = "eventbean";

	public static final String COLUMN_SS = "ss";
	public static final String COLUMN_RI = "ri";
	public static final String COLUMN_T = "t";
	public static final String COLUMN_S = "s";
	public static final String COLUMN_I = "i";
	public static final String COLUMN_C = "c";
	public static final String COLUMN_L = "l";
	/**
	 * s is declared as the primary key, so a second row with an s value already stored is
	 * rejected. The other six columns take the listed defaults when absent.
	 */
	public static final String CREATE_TABLE_SQL = "create table if not exists "
			+ TABLE_NAME + " (" + COLUMN_SS
			+ " text default null, " + COLUMN_RI
			+ " integer default 0, " + COLUMN_T
			+ " text default null, " + COLUMN_I
			+ " text default null, " + COLUMN_S
			+ " long primary key, " + COLUMN_C
			+ " text default null, " + COLUMN_L
			+ " text default null)";


	private static final String TAG8 = EventBeanDb.class.getSimpleName();

	public EventBeanDb(Context context) {
		super(context);
	}

	public boolean insert(DotBean.EventBean pageBean) {
		boolean result = false;
		ContentValues cv = new ContentValues();
		cv.put(COLUMN_SS, pageBean.getSs());
		cv.put(COLUMN_RI, pageBean.getRi());
		cv.put(COLUMN_T, pageBean.getT());
		cv.put(COLUMN_S, pageBean.getS());
		cv.put(COLUMN_I, pageBean.getI());
		cv.put(COLUMN_C, pageBean.getC());
		cv.put(COLUMN_L, pageBean.getL());
		try {
			long rowId = database.insert(EventBeanDb.TABLE_NAME, null, cv);
			// SQLiteDatabase.insert reports a failed insert, such as a duplicate s, as -1 rather
			// than throwing, so that value maps to false.
			if (rowId != -1) {
				result = true;
			}
		} catch (Exception e) {
			LogUtils.d(TAG8, Log.getStackTraceString(e));
		}
		return result;
	}

	public List<DotBean.EventBean> findAll() {

		Cursor cursor = null;

		List<DotBean.EventBean> messageList = new ArrayList<DotBean.EventBean>();

		try {
			ensureOpen();

			String sql = "select * from " + TABLE_NAME;

			cursor = database.rawQuery(sql, null);

			if (cursor != null && cursor.getCount() > 0) {

				cursor.moveToLast();

				// Positions are read from last to first, so the list holds rows in reverse of the
				// query's order; with three rows it reads positions 2, 1, 0. An exception midway
				// leaves the rows gathered so far in the returned list.
				for (int i = cursor.getCount() - 1; i >= 0; i--) {

					cursor.moveToPosition(i);

					messageList.add(fromCursor(cursor));

				}
			}
		} catch (Exception e) {
			LogUtils.d(TAG8, Log.getStackTraceString(e));
		} finally {
			closeCursor(cursor);
		}

		return messageList;
	}

	public void deleteAll(List<DotBean.EventBean> messageList) {
		ensureOpen();
		long start = System.currentTimeMillis();
		// The individual deletes run between one begin and one commit, so they are grouped in a
		// single transaction instead of one per row.
		beginTransaction();
		for (DotBean.EventBean message : messageList) {
			delete(message);
		}
		commitTransaction();
		long end = System.currentTimeMillis();
		Log.d(TAG8, "delete transation period:" + (end - start));
	}

	public boolean delete(DotBean.EventBean message) {

		boolean result = false;

		try {
			String[] args = new String[] { "" + message.getS() };
			long deleteNum = database.delete(TABLE_NAME, COLUMN_S + " = ?",
					args);
			// delete returns the number of rows removed, so a call that matches nothing yields 0
			// and still reports true. Only an exception leaves the result false.
			if (deleteNum != -1) {
				result = true;
			}
		} catch (Exception e) {
			LogUtils.d(TAG8, Log.getStackTraceString(e));
		}

		return result;
	}

	/**
	 * 从指针中获取EventBean对象
	 */
	private DotBean.EventBean fromCursor(Cursor cursor) {
		DotBean.EventBean event = new DotBean.EventBean();
		event.setSs(cursor.getString(cursor.getColumnIndex(COLUMN_SS)));
		event.setRi(cursor.getInt(cursor.getColumnIndex(COLUMN_RI)));
		event.setT(cursor.getString(cursor.getColumnIndex(COLUMN_T)));
		event.setS(cursor.getLong(cursor.getColumnIndex(COLUMN_S)));
		event.setI(cursor.getString(cursor.getColumnIndex(COLUMN_I)));
		event.setC(cursor.getString(cursor.getColumnIndex(COLUMN_C)));
		event.setL(cursor.getString(cursor.getColumnIndex(COLUMN_L)));
		return event;
	}

	@Override
	public void deleteAll() {
		try {
			ensureOpen();
			String delete = "delete from " + TABLE_NAME + ";";
			database.execSQL(delete);

		} catch (SQLException e) {
			LogUtils.d(TAG8, Log.getStackTraceString(e));
		}
	}

	@Override
	public String getTableName() {

		return TABLE_NAME;
	}
}
