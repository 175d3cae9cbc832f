/*
 * Stores chat messages in the im_message table and reads them back as ImMessage objects. Writes go
 * through insertMessage, which first calls getMessageById and skips a messageId already stored, or
 * through updateMessage, which rewrites the row matched by messageId; insertMessages wraps many
 * inserts in one BaseDb transaction. Reads build one ImMessage per row with parseMessage, or with
 * parseMediaMessage for the media list, and return lists oldest first. Each query path calls
 * ensureOpen before touching the database, which matters because deleteMessagesByGroup closes the
 * handle.
 */
package com.quavanor.app.chat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.text.TextUtils;
import android.util.Log;

import com.quavanor.app.chat.vo.ImMessage;
import com.quavanor.app.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ImMessageDb extends BaseDb {

	private static final String TAG2 = ImMessageDb.class.getSimpleName();

	// 表名
	public static final String TABLE_NAME = "im_message";
	/**
	 * Autoincrement primary key; no code here reads or writes it, and messageId is a separate text
	 * column.
	 */
	public static final String ID_COLUMN = "_id";
	// 会话Id
	public static final String COLUMN_MESSAGE_GROUP = "messageGroup";
	// 消息id
	public static final String COLUMN_MESSAGE_ID = "messageId";
	// 内容
	public static final String COLUMN_CONTENT = "content";
	// 消息类型
	public static final String COLUMN_MESSAGE_TYPE = "messageType";
	// 消息状态
	public static final String COLUMN_MESSAGE_STATUS = "messageStatus";
	// 消息时间
	public static final String COLUMN_MESSAGE_TIME = "messageTime";
	// 消息类型 如果是图片：图片地址
	public static final String COLUMN_IMAGE_URL = "imageUrl";
	// 消息发送人的用户id
	public static final String COLUMN_MSG_FROM = "msgFrom";
	// 楼盘名称
	public static final String COLUMN_PRO_NAME = "proName";
	// 楼盘城市
	public static final String COLUMN_PRO_CITY = "proCity";
	// 楼盘id
	public static final String COLUMN_PRO_ID = "proId";
	// 楼盘佣金说明
	public static final String COLUMN_PRO_COMMISSION = "proCommission";
	// 楼盘面积说明
	public static final String COLUMN_PRO_AREA = "proArea";
	// 消息公告id
	public static final String COLUMN_ANNOUNCE_ID = "announceId";
	// 通知内容
	public static final String COLUMN_ANNOUNCE_BODY = "announceBody";
	// 图片路径
	public static final String COLUMN_IMAGE_PATH = "imagePath";
	// 图片宽度
	public static final String COLUMN_IMG_WIDTH = "imgWidth";
	// 图片高度
	public static final String COLUMN_IMG_HEIGHT = "imgHeight";

	// 语音地址
	public static final String COLUMN_SOUND_URL = "soundUrl";
	// 语音时长
	public static final String COLUMN_SOUND_SECOND = "soundSecond";
	// 语音路径
	public static final String COLUMN_SOUND_PATH = "soundPath";

	public ImMessageDb(Context context) {
		super(context);
	}

	/**
	 * 插入一个消息集合
	 */
	public void insertMessages(List<ImMessage> messages) {
		ensureOpen();
		long start = System.currentTimeMillis();
		// Runs every insert, including the duplicate lookup inside each insertMessage, in one
		// transaction. insertMessage catches its own exceptions and its false result is ignored
		// here, so one failing row does not stop the commit. messages must not be null.
		beginTransaction();
		for (ImMessage message : messages) {
			insertMessage(message);
		}
		commitTransaction();
		long end = System.currentTimeMillis();
		Log.d(TAG2, "insert message in transation period:" + (end - start));
	}

	/**
	 * 插入到数据库
	 */
	public boolean insertMessage(ImMessage message) {
		// Starts true so that a duplicate returns success without writing anything.
		boolean tag = true;

		// Skips the write when messageId is non-empty and already stored, so a message delivered
		// twice with the same messageId leaves one row. A null or empty messageId bypasses the
		// lookup, so such messages are inserted every time.
		if (message != null
				&& !TextUtils.isEmpty(message.messageId)
				&& getMessageById(message.messageId) != null) {
			return tag;
		}

		ContentValues values = new ContentValues();
		// A null message leaves values empty, and the insert below is still attempted.
		if (message != null) {
			values.put(COLUMN_MESSAGE_GROUP, message.messageGroup);
			values.put(COLUMN_MESSAGE_ID, message.messageId);
			values.put(COLUMN_CONTENT, message.content);
			values.put(COLUMN_MESSAGE_TYPE, message.messageType);
			values.put(COLUMN_MESSAGE_STATUS, message.messageStatus);
			values.put(COLUMN_MESSAGE_TIME, message.messageTime);
			values.put(COLUMN_ANNOUNCE_ID, message.announceId);
			values.put(COLUMN_ANNOUNCE_BODY, message.announceBody);
			values.put(COLUMN_IMAGE_URL, message.imageUrl);
			values.put(COLUMN_IMAGE_PATH, message.imagePath);
			values.put(COLUMN_MSG_FROM, message.msgFrom);
			values.put(COLUMN_PRO_ID, message.proId);
			values.put(COLUMN_IMG_WIDTH, message.imgWidth);
			values.put(COLUMN_IMG_HEIGHT, message.imgHeight);
			values.put(COLUMN_PRO_NAME, message.proName);
			values.put(COLUMN_PRO_CITY, message.proCity);
			values.put(COLUMN_PRO_COMMISSION, message.proCommission);
			values.put(COLUMN_PRO_AREA, message.proArea);
			values.put(COLUMN_SOUND_URL, message.soundUrl);
			values.put(COLUMN_SOUND_SECOND, message.soundSecond);
			values.put(COLUMN_SOUND_PATH, message.soundPath);
		}
		try {
			ensureOpen();
			long flag = database.insert(TABLE_NAME, null, values);
			// insert returns the new row id or -1 on error; exceptions also map to false, so
			// callers only ever see a boolean.
			tag = (flag != -1);
		} catch (Exception ex) {
			tag = false;
			LogUtils.d(TAG2, Log.getStackTraceString(ex));
		}
		return tag;
	}

	/**
	 * 更新信息
	 */
	public boolean updateMessage(ImMessage message) {
		boolean tag = false;
		String whereClause = new StringBuilder(COLUMN_MESSAGE_ID)
				.append(" = ?").toString();
		// A null messageId becomes the text "null" here, so it matches only a row whose messageId
		// is that text.
		String[] whereArgs = { "" + message.messageId };
		ContentValues values = new ContentValues();

		// Every column is overwritten from message, so a null field on message sets the stored
		// column to NULL.
		values.put(COLUMN_MESSAGE_GROUP, message.messageGroup);
		values.put(COLUMN_MESSAGE_ID, message.messageId);
		values.put(COLUMN_CONTENT, message.content);
		values.put(COLUMN_MESSAGE_TYPE, message.messageType);
		values.put(COLUMN_MESSAGE_STATUS, message.messageStatus);
		values.put(COLUMN_MESSAGE_TIME, message.messageTime);
		values.put(COLUMN_IMAGE_URL, message.imageUrl);
		values.put(COLUMN_ANNOUNCE_ID, message.announceId);
		values.put(COLUMN_IMG_WIDTH, message.imgWidth);
		values.put(COLUMN_IMG_HEIGHT, message.imgHeight);
		values.put(COLUMN_IMAGE_PATH, message.imagePath);
		values.put(COLUMN_ANNOUNCE_BODY, message.announceBody);
		values.put(COLUMN_MSG_FROM, message.msgFrom);
		values.put(COLUMN_PRO_ID, message.proId);
		values.put(COLUMN_PRO_NAME, message.proName);
		values.put(COLUMN_PRO_CITY, message.proCity);
		values.put(COLUMN_PRO_COMMISSION, message.proCommission);
		values.put(COLUMN_PRO_AREA, message.proArea);
		values.put(COLUMN_SOUND_URL, message.soundUrl);
		values.put(COLUMN_SOUND_SECOND, message.soundSecond);
		values.put(COLUMN_SOUND_PATH, message.soundPath);

		try {
			ensureOpen();
			long flag = database.update(TABLE_NAME, values, whereClause,
					whereArgs);
			// update returns the number of rows changed. A messageId with no stored row gives 0,
			// so this returns false.
			tag = (flag > 0);
		} catch (Exception ex) {
			tag = false;
			LogUtils.d(TAG2, Log.getStackTraceString(ex));
		}
		return tag;
	}

	/**
	 * 根据消息id获取message 判断是否存在
	 */
	public ImMessage getMessageById(String messageId) {
		ImMessage message = null;
		// Uses a bound parameter; String.valueOf turns a null messageId into the text "null".
		String sql = "select * from " + TABLE_NAME + " where " + COLUMN_MESSAGE_ID + " = ?";
		Cursor cursor = null;
		try {
			ensureOpen();
			cursor = database.rawQuery(sql, new String[] { String.valueOf(messageId) });
			// Only the first matching row is parsed. Any exception leaves message null, which
			// insertMessage reads as "not stored".
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToNext();
				message = parseMessage(cursor);
			}
		} catch (Exception exception) {
			LogUtils.d(TAG2, Log.getStackTraceString(exception));
		} finally {
			closeCursor(cursor);
		}
		return message;
	}

	/**
	 * page is a row offset, not a page number. For example, page=20 builds "limit 20,20", which
	 * skips the 20 newest rows and returns up to 20.
	 */
	public List<ImMessage> getMessagesByGroup(String messageGroup, int page) {
		Cursor cursor = null;
		List<ImMessage> res = new ArrayList<ImMessage>();
		// Newest first with "limit offset,20" selects a 20-row window, and the loop below walks it
		// backwards so the list comes out oldest first. For example, with 50 messages timed 1 to
		// 50 and page 0, the window is 50 down to 31 and res becomes 31, 32, ..., 50.
		String sql = "select * from " + TABLE_NAME + " where "
				+ COLUMN_MESSAGE_GROUP + " = ?"
				+ " order by " + COLUMN_MESSAGE_TIME + " desc limit " + page
				+ "," + 20;
		try {
			ensureOpen();
			cursor = database.rawQuery(sql, new String[] { String.valueOf(messageGroup) });
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToLast();
				for (int i = cursor.getCount() - 1; i >= 0; i--) {
					cursor.moveToPosition(i);
					res.add(parseMessage(cursor));
				}
			}
		} catch (Exception ex) {
			// On error the rows parsed so far are returned, possibly an empty list; this method
			// never returns null.
			LogUtils.d(TAG2, Log.getStackTraceString(ex));
		} finally {
			closeCursor(cursor);
		}

		return res;
	}

	/**
	 * 发送和接收图片的时间排序
	 */
	public List<ImMessage> getMediaMessagesByGroup(String messageGroup) {
		Cursor cursor = null;
		List<ImMessage> res = new ArrayList<ImMessage>();
		// Keeps only rows whose messageType is 3 or 4; rows come newest first and are reversed
		// below, so the list is oldest first.
		String sql = "select * from " + TABLE_NAME
				+ " where " + COLUMN_MESSAGE_GROUP + " = ?"
				+ " and (" + COLUMN_MESSAGE_TYPE + " = '3' or "
				+ COLUMN_MESSAGE_TYPE + " = '4') order by "
				+ COLUMN_MESSAGE_TIME + " desc";
		try {
			ensureOpen();
			cursor = database.rawQuery(sql, new String[] { String.valueOf(messageGroup) });
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToLast();
				for (int i = cursor.getCount() - 1; i >= 0; i--) {
					cursor.moveToPosition(i);
					// parseMediaMessage fills only messageId, imageUrl and imagePath; every other
					// field keeps its ImMessage default.
					res.add(parseMediaMessage(cursor));
				}
			}
		} catch (Exception ex) {
			LogUtils.d(TAG2, Log.getStackTraceString(ex));
		} finally {
			closeCursor(cursor);
		}

		return res;
	}

	private ImMessage parseMediaMessage(Cursor cursor) {
		ImMessage message = new ImMessage();
		message.messageId = cursor.getString(cursor
				.getColumnIndex(COLUMN_MESSAGE_ID));
		message.imageUrl = cursor.getString(cursor
				.getColumnIndex(COLUMN_IMAGE_URL));
		message.imagePath = cursor.getString(cursor.getColumnIndex(COLUMN_IMAGE_PATH));
		return message;
	}

	/**
	 * Maps every column of the current row by name, so the cursor must already be positioned.
	 * messageType and messageStatus are read as ints and messageTime as a long, while the image
	 * sizes and sound length stay strings as stored.
	 */
	private ImMessage parseMessage(Cursor cursor) {
		ImMessage message = new ImMessage();
		message.messageGroup = cursor.getString(cursor
				.getColumnIndex(COLUMN_MESSAGE_GROUP));
		message.messageId = cursor.getString(cursor
				.getColumnIndex(COLUMN_MESSAGE_ID));
		message.content = cursor
				.getString(cursor.getColumnIndex(COLUMN_CONTENT));
		message.messageType = cursor.getInt(cursor
				.getColumnIndex(COLUMN_MESSAGE_TYPE));
		message.imagePath = cursor.getString(cursor.getColumnIndex(COLUMN_IMAGE_PATH));
		message.messageStatus = cursor.getInt(cursor
				.getColumnIndex(COLUMN_MESSAGE_STATUS));
		message.messageTime = cursor.getLong(cursor
				.getColumnIndex(COLUMN_MESSAGE_TIME));
		message.imageUrl = cursor.getString(cursor
				.getColumnIndex(COLUMN_IMAGE_URL));
		message.msgFrom = cursor.getString(cursor
				.getColumnIndex(COLUMN_MSG_FROM));
		message.proId = cursor.getString(cursor
				.getColumnIndex(COLUMN_PRO_ID));
		message.proName = cursor.getString(cursor
				.getColumnIndex(COLUMN_PRO_NAME));
		message.proCity = cursor.getString(cursor
				.getColumnIndex(COLUMN_PRO_CITY));
		message.proCommission = cursor.getString(cursor
				.getColumnIndex(COLUMN_PRO_COMMISSION));
		message.proArea = cursor.getString(cursor
				.getColumnIndex(COLUMN_PRO_AREA));
		message.announceId = cursor.getString(cursor
				.getColumnIndex(COLUMN_ANNOUNCE_ID));
		message.announceBody = cursor.getString(cursor
				.getColumnIndex(COLUMN_ANNOUNCE_BODY));
		message.imgWidth = cursor.getString(cursor
				.getColumnIndex(COLUMN_IMG_WIDTH));
		message.imgHeight = cursor.getString(cursor
				.getColumnIndex(COLUMN_IMG_HEIGHT));
		message.soundSecond = cursor.getString(cursor
				.getColumnIndex(COLUMN_SOUND_SECOND));
		message.soundUrl = cursor.getString(cursor
				.getColumnIndex(COLUMN_SOUND_URL));
		message.soundPath = cursor.getString(cursor.getColumnIndex(COLUMN_SOUND_PATH));
		return message;
	}

	/**
	 * Unlike the base version, a SQLException is logged and swallowed rather than rethrown, the
	 * statement itself is not logged, and the method is public.
	 */
	@Override
	public void deleteAll() {
		try {
			ensureOpen();
			database.execSQL("delete from " + TABLE_NAME + ";");
		} catch (SQLException ex) {
			LogUtils.d(TAG2, Log.getStackTraceString(ex));
		}
	}

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * 删除消息
	 */
	public void deleteMessagesByGroup(String messageGroup) {
		// Removes all messages of one group through a bound parameter; a null group binds the text
		// "null".
		String sql = "delete from " + TABLE_NAME + " where " + COLUMN_MESSAGE_GROUP + " = ?";
		try {
			ensureOpen();
			database.execSQL(sql, new Object[] { String.valueOf(messageGroup) });
			// Closes the handle after the delete; the next method on this instance reopens it
			// through ensureOpen.
			database.close();
		} catch (Exception ex) {
			LogUtils.d(TAG2, Log.getStackTraceString(ex));
		}
	}

	/**
	 * Schema used to create the table. messageId has no unique constraint, so one row per
	 * messageId rests on the lookup in insertMessage; messageTime is declared long, which SQLite
	 * gives numeric affinity, and the image size and sound fields are text.
	 */
	public static final String CREATE_TABLE_SQL = new StringBuilder(
			"create table if not exists ").append(TABLE_NAME).append(" (")
			.append(ID_COLUMN).append(" integer primary key autoincrement, ")
			.append(COLUMN_MESSAGE_GROUP).append(" text default null, ")
			.append(COLUMN_MESSAGE_ID).append(" text default null, ")
			.append(COLUMN_SOUND_PATH).append(" text default null, ")
			.append(COLUMN_SOUND_SECOND).append(" text default null, ")
			.append(COLUMN_SOUND_URL).append(" text default null, ")
			.append(COLUMN_CONTENT).append(" text default null,  ") // 消息内容
			.append(COLUMN_MESSAGE_TYPE).append(" integer default 0, ")  // 消息类型
			.append(COLUMN_MESSAGE_STATUS).append(" integer default 0, ") // 发送状态
			.append(COLUMN_MESSAGE_TIME).append(" long default 0, ") // 消息时间
			.append(COLUMN_IMAGE_URL).append(" text default null,  ")
			.append(COLUMN_MSG_FROM).append(" text default null,  ")
			.append(COLUMN_PRO_NAME).append(" text default null,  ")
			.append(COLUMN_PRO_CITY).append(" text default null,  ")
			.append(COLUMN_PRO_COMMISSION).append(" text default null,  ") // 佣金
			.append(COLUMN_IMG_WIDTH).append(" text default null,  ") // 图片宽度
			.append(COLUMN_IMG_HEIGHT).append(" text default null,  ") // 图片高度
			.append(COLUMN_IMAGE_PATH).append(" text default null,")
			.append(COLUMN_PRO_ID).append(" text default null,")
			.append(COLUMN_ANNOUNCE_ID).append(" text default null,")
			.append(COLUMN_ANNOUNCE_BODY).append(" text default null,")
			.append(COLUMN_PRO_AREA).append(" text default null")
			.append(")").toString();
}
