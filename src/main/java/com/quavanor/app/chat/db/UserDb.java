/*
 * Caches chat user profiles in the user_message_db table, keyed by agentId, and reads them back as
 * ImUserEntity objects. saveUser works as an upsert: it looks the user up with getUserById and
 * delegates to updateUser when a row exists, otherwise it inserts. insertUsers runs saveUser for
 * each user of a list inside one BaseDb transaction.
 */
package com.quavanor.app.chat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import com.quavanor.app.bean.ImUserEntity;
import com.quavanor.app.utils.LogUtils;

import java.util.List;

public class UserDb extends BaseDb {

	private static final String TAG3 = ImMessageDb.class.getSimpleName();

	// 表名
	public static final String TABLE_NAME = "user_message_db";
	public static final String ID_COLUMN = "_id";

	// 用户id
	public static final String COLUMN_AGENT_ID = "agentId";
	// 姓名
	public static final String COLUMN_NAME = "name";
	// 等级
	public static final String COLUMN_RANK = "rank";
	// 头像
	public static final String COLUMN_PORTRAIT = "portrait";


	public UserDb(Context context) {
		super(context);
	}

	/**
	 * 插入一个用户集合
	 */
	public void insertUsers(List<ImUserEntity> users) {
		ensureOpen();
		long start = System.currentTimeMillis();
		beginTransaction();
		// Each saveUser may query, update or insert within the one transaction; its boolean result
		// is ignored, so a failed row does not stop the commit.
		for (ImUserEntity user : users) {
			saveUser(user);
		}
		commitTransaction();
		long end = System.currentTimeMillis();
		Log.d(TAG3, "insert message in transation period:" + (end - start));
	}

	/**
	 * 插入到数据库，已存在则更新
	 */
	public boolean saveUser(ImUserEntity user) {
		boolean tag = true;

		// Only a positive agentId is looked up. A zero or negative id, or a null user, always goes
		// to insert, so two users with agentId 0 give two rows.
		if (user != null
				&& user.agentId > 0
				&& getUserById(user.agentId) != null) {
			return updateUser(user);
		}

		ContentValues values = new ContentValues();
		if (user != null) {
			values.put(COLUMN_AGENT_ID, user.agentId);
			values.put(COLUMN_NAME, user.name);
			values.put(COLUMN_RANK, user.rank);
			values.put(COLUMN_PORTRAIT, user.portrait);
		}
		try {
			long flag = database.insert(TABLE_NAME, null, values);
			tag = (flag != -1);
		} catch (Exception ex) {
			tag = false;
			LogUtils.d(TAG3, Log.getStackTraceString(ex));
		}
		return tag;
	}

	/**
	 * 更新信息
	 */
	public boolean updateUser(ImUserEntity user) {
		boolean tag = false;
		String whereClause = new StringBuilder(COLUMN_AGENT_ID)
				.append(" = ?").toString();
		// Matches rows by agentId as text, and every matching row gets all four columns.
		String[] whereArgs = { "" + user.agentId };
		ContentValues values = new ContentValues();

		values.put(COLUMN_AGENT_ID, user.agentId);
		values.put(COLUMN_NAME, user.name);
		values.put(COLUMN_RANK, user.rank);
		values.put(COLUMN_PORTRAIT, user.portrait);

		try {
			long flag = database.update(TABLE_NAME, values, whereClause,
					whereArgs);
			tag = (flag != -1);
		} catch (Exception ex) {
			LogUtils.d(TAG3, Log.getStackTraceString(ex));
		}
		return tag;
	}

	/**
	 * 根据用户id获取user 判断是否存在
	 */
	public ImUserEntity getUserById(long agentId) {
		ImUserEntity user = null;
		// agentId is a long, so the quoted literal holds only digits and an optional minus sign.
		// The first matching row is parsed, and any exception returns null, which saveUser treats
		// as "not stored".
		String sql = "select * from " + TABLE_NAME + " where " + COLUMN_AGENT_ID + " = '" + agentId + "'";
		Cursor cursor = null;
		try {
			ensureOpen();
			cursor = database.rawQuery(sql, null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToNext();
				user = parseUser(cursor);
			}
		} catch (Exception exception) {
			LogUtils.d(TAG3, Log.getStackTraceString(exception));
		} finally {
			closeCursor(cursor);
		}
		return user;
	}


	/**
	 * Expects the cursor to be positioned on a row already; agentId and rank are read as ints.
	 */
	private ImUserEntity parseUser(Cursor cursor) {
		ImUserEntity user = new ImUserEntity();
		user.agentId = cursor.getInt(cursor.getColumnIndex(COLUMN_AGENT_ID));
		user.name = cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
		user.rank = cursor.getInt(cursor.getColumnIndex(COLUMN_RANK));
		user.portrait = cursor.getString(cursor.getColumnIndex(COLUMN_PORTRAIT));
		return  user;
	}
	/**
	 * Logs and swallows a SQLException rather than rethrowing it as BaseDb.deleteAll does.
	 */
	@Override
	public void deleteAll() {
		try {
			ensureOpen();
			database.execSQL("delete from " + TABLE_NAME + ";");
		} catch (SQLException ex) {
			LogUtils.d(TAG3, Log.getStackTraceString(ex));
		}
	}

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}
	/**
	 * agentId is a plain integer column with no unique constraint, so one row per id relies on the
	 * lookup in saveUser.
	 */
	public static final String CREATE_TABLE_SQL = new StringBuilder(
			"create table if not exists ").append(TABLE_NAME).append(" (")
			.append(ID_COLUMN).append(" integer primary key autoincrement, ")
			.append(COLUMN_AGENT_ID).append(" integer default 0, ")
			.append(COLUMN_NAME).append(" text default null, ")
			.append(COLUMN_RANK).append(" integer default 0, ")
			.append(COLUMN_PORTRAIT).append(" text default null")
			.append(")").toString();
}
