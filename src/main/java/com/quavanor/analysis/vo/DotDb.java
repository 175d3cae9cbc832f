/*
 * Stores analytics event records in one SQLite table and reads them back. Each DotVo field maps to
 * a varchar(50) column named by the constants below, plus an autoincrement _id. insertDots writes
 * one row. findAllDots rebuilds DotVo objects together with their _id. findDotsCount and the two
 * clearAllData methods count or delete rows. The work goes through the inherited db field. The
 * read and delete methods call checkDb first, and the read methods pass their cursor to
 * closeDbAndCursor in finally.
 */
package com.quavanor.analysis.vo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import java.util.ArrayList;
import java.util.List;

public class DotDb extends BaseDb {

	public static final String TABLE_NAME = "fdd_analysis_dot_table";
	public static final String SCHEMA = "schema";
	public static final String EVENT = "event";
	public static final String ADDITIONAL = "additional";
	public static final String SOURCE_ID = "sourceId";
	public static final String APP_VERSION = "appVersion";
	public static final String APP_CHANNEL = "appChannel";
	public static final String DEVICE_VERSION = "deviceVersion";
	public static final String USER_ID = "userId";
	public static final String LONGITUDE = "longitude";
	public static final String LATITUDE = "latitude";
	public static final String MAC_ADD_OR_CELLID = "macAddrOrCellID";
	public static final String NETWORK_TYPE = "networkType";
	public static final String NET_WORK_OPERATOR = "networkOperator";
	public static final String IP = "ip";
	public static final String ACTION_TIME = "actionTime";
	public static final String PRE_PAGE_NAME = "prePageName";
	public static final String CUR_PAGE_NAME = "curPageName";
	public static final String CITY_ID = "cityId";

	private static final String TAG = "DotDb";
	/**
	 * Column order here differs from the constants above, but readers look columns up by name
	 * through getColumnIndex, so the order does not matter. The autoincrement _id is what
	 * clearAllData(long) compares against.
	 */
	public static final String CREATE_TABLE = "create table " + TABLE_NAME
			+ "(_id INTEGER primary key autoincrement" + "," + DEVICE_VERSION
			+ " varchar(50)," + APP_VERSION + " varchar(50)," + APP_CHANNEL
			+ " varchar(50)," + USER_ID + " varchar(50)," + LONGITUDE
			+ " varchar(50)," + LATITUDE + " varchar(50)," + SCHEMA
			+ " varchar(50)," + NETWORK_TYPE + " varchar(50)," + MAC_ADD_OR_CELLID
			+ " varchar(50)," + NET_WORK_OPERATOR + " varchar(50)," + IP
			+ " varchar(50)," + ACTION_TIME + " varchar(50)," + PRE_PAGE_NAME
			+ " varchar(50)," + CUR_PAGE_NAME + " varchar(50)," + EVENT
			+ " varchar(50)," + ADDITIONAL + " varchar(50)," + SOURCE_ID
			+ " varchar(50)," + CITY_ID + " varchar(50)" + ");";

	public DotDb(Context context) {
		super(context);
	}

	/**
	 * Returns false when insert reports -1 or throws, and true when a row was added. It does not
	 * call checkDb, so db must already be usable when this runs.
	 */
	public boolean insertDots(DotVo dotVo) {

		long rowId = -1;
		ContentValues contentValues = new ContentValues();
		contentValues.put(DEVICE_VERSION, dotVo.getDeviceVersion());
		contentValues.put(APP_VERSION, dotVo.getAppVersion());
		contentValues.put(APP_CHANNEL, dotVo.getAppChannel());
		contentValues.put(USER_ID, dotVo.getUserId());
		contentValues.put(LONGITUDE, dotVo.getLongitude());
		contentValues.put(LATITUDE, dotVo.getLatitude());
		contentValues.put(SCHEMA, dotVo.getSchema());
		contentValues.put(NETWORK_TYPE, dotVo.getNetworkType());
		contentValues.put(MAC_ADD_OR_CELLID, dotVo.getMacAddrOrCellID());
		contentValues.put(NET_WORK_OPERATOR, dotVo.getNetworkOperator());
		contentValues.put(IP, dotVo.getIp());
		contentValues.put(ACTION_TIME, dotVo.getActionTime());
		contentValues.put(PRE_PAGE_NAME, dotVo.getPrePageName());
		contentValues.put(CUR_PAGE_NAME, dotVo.getCurPageName());
		contentValues.put(EVENT, dotVo.getEvent());
		contentValues.put(ADDITIONAL, dotVo.getAdditional());
		contentValues.put(SOURCE_ID, dotVo.getSourceId());
		contentValues.put(CITY_ID, dotVo.getCityId());
		try {
			rowId = db.insert(TABLE_NAME, null, contentValues);

			if (rowId == -1) {
				return false;
			}

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Counts rows by running select * and taking the cursor's row count. It returns 0 if the query
	 * throws.
	 */
	public int findDotsCount() {
		int count = 0;
		Cursor cursor = null;
		try {
			checkDb();
			final StringBuilder sb = new StringBuilder();
			sb.append("select * from ");
			sb.append(TABLE_NAME);
			cursor = db.rawQuery(sb.toString(), null);
			count = cursor.getCount();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDbAndCursor(cursor);
		}
		return count;
	}

	/**
	 * 查询全部轨迹数据
	 */
	public List<DotVo> findAllDots() {
		// Stays null when the table is empty, so callers get null for both an empty table and an
		// error, never an empty list.
		List<DotVo> list = null;
		Cursor cursor = null;

		try {
			checkDb();
			final StringBuilder sb = new StringBuilder();
			sb.append("select * from ");
			sb.append(TABLE_NAME);
			cursor = db.rawQuery(sb.toString(), null);
			// The cursor is walked from before the first row, so moveToNext visits every row once.
			if (cursor != null && cursor.getCount() > 0) {
				list = new ArrayList<DotVo>();
				while (cursor.moveToNext()) {
					DotVo dotVo = new DotVo();
					dotVo.setCityId(cursor.getString(cursor
							.getColumnIndex(CITY_ID)));
					dotVo.setAdditional(cursor.getString(cursor
							.getColumnIndex(ADDITIONAL)));
					dotVo.setEvent(cursor.getString(cursor
							.getColumnIndex(EVENT)));
					dotVo.setCurPageName(cursor.getString(cursor
							.getColumnIndex(CUR_PAGE_NAME)));
					dotVo.setPrePageName(cursor.getString(cursor
							.getColumnIndex(PRE_PAGE_NAME)));
					dotVo.setActionTime(cursor.getString(cursor
							.getColumnIndex(ACTION_TIME)));
					dotVo.setIp(cursor.getString(cursor.getColumnIndex(IP)));
					dotVo.setNetworkOperator(cursor.getString(cursor
							.getColumnIndex(NET_WORK_OPERATOR)));
					dotVo.setMacAddrOrCellID(cursor.getString(cursor
							.getColumnIndex(MAC_ADD_OR_CELLID)));
					dotVo.setNetworkType(cursor.getString(cursor
							.getColumnIndex(NETWORK_TYPE)));
					dotVo.setSchema(cursor.getString(cursor
							.getColumnIndex(SCHEMA)));
					dotVo.setLatitude(cursor.getString(cursor
							.getColumnIndex(LATITUDE)));
					dotVo.setLongitude(cursor.getString(cursor
							.getColumnIndex(LONGITUDE)));
					dotVo.setUserId(cursor.getString(cursor
							.getColumnIndex(USER_ID)));

					dotVo.setAppChannel(cursor.getString(cursor
							.getColumnIndex(APP_CHANNEL)));
					dotVo.setAppVersion(cursor.getString(cursor
							.getColumnIndex(APP_VERSION)));
					dotVo.setDeviceVersion(cursor.getString(cursor
							.getColumnIndex(DEVICE_VERSION)));
					dotVo.setSourceId(cursor.getString(cursor.getColumnIndex(SOURCE_ID)));
					// Keeping the row id lets a caller delete exactly what it read. For example,
					// after reading rows 1 to 5, clearAllData(6) removes them and keeps any rows
					// inserted later, which get ids of 6 or more.
					dotVo.setId(cursor.getLong(cursor.getColumnIndex("_id")));

					list.add(dotVo);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			// On any failure the partly built list is discarded and null is returned.
			return null;
		} finally {
			closeDbAndCursor(cursor);
		}

		return list;
	}

	@Override
	public void clearAllData() {
		try {
			checkDb();
			db.execSQL("delete from " + TABLE_NAME + ";");
		} catch (SQLException e) {
			e.printStackTrace();
			throw e;
		}
	}
	/**
	 * 删除id小于给定值的数据
	 * @param id
	 */
	public void clearAllData(long id) {
		try {
			checkDb();
            String sql = "delete from " + TABLE_NAME + " where " + " _id< " + id + ";" ;
			db.execSQL(sql);
		} catch (SQLException e) {
			e.printStackTrace();
			throw e;
		}
	}

	@Override
	protected String getTableName() {
		return null;
	}

}
