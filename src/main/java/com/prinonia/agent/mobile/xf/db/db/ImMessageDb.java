/*
 * Stores chat messages in the im_message table and maps them to and from ImMessage objects. insert
 * skips any message whose messageId is already stored, and update rewrites every column of the row
 * with a matching messageId. Reads come from find, a paged query by group and an image-only query
 * by group; rows are parsed by parseCursor or parseImageCursor. The db handle, checkDb, the
 * transaction calls and closeDbAndCursor come from BaseDb. Reads end with closeDbAndCursor and
 * delete closes db, so each method that uses db calls checkDb first.
 */
package com.prinonia.agent.mobile.xf.db.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.text.TextUtils;
import android.util.Log;

import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.xf.entity.pojo.im.ImMessage;

import java.util.ArrayList;
import java.util.List;

public class ImMessageDb extends BaseDb {

    /**
     * messageType values for picture messages; findImageImMessage selects rows with either value.
     */
    public static final int CHAT_PIC_MSG_RIGHT = 3;
    public static final int CHAT_PIC_MSG_LEFT = 4;

    private static final String TAG = ImMessageDb.class.getSimpleName();

    public static final String TABLE_NAME = "im_message";

    public static final String ID = "_id";
    public static final String MSG_GROUP = "messageGroup";
    public static final String MSG_ID = "messageId";
    public static final String MSG_TEXT = "content";
    public static final String MSG_TYPE = "messageType";
    public static final String MSG_STATUS = "messageStatus";
    public static final String MSG_TIME = "messageTime";
    public static final String MSG_IMAGEURL = "imageUrl";
    public static final String MSG_IMAGEPATH = "imagePath";
    public static final String MSG_FROM = "msgFrom";

    public static final String MSG_PROID = "proId";
    public static final String MSG_IMAGEWIDTH = "imgWidth";
    public static final String MSG_IMAGEHEIGHT = "imgHeight";
    public static final String MSG_ANNOUNCEID = "announceId";
    public static final String MSG_PRONAME = "proName";
    public static final String MSG_ANNOUNCEBODY = "announceBody";
    public static final String MSG_PROCITY = "proCity";
    public static final String MSG_PROCOMMISSION = "proCommission";
    public static final String MSG_PROAREA = "proArea";

    public static final String  MSG_SOUND_SECOND = "soundSecond";
    public static final String MSG_SOUND_PATH = "soundPath";
    public static final String MSG_SOUND_URL = "soundUrl";

    /**
     * Writers and parsers reach columns by name, so their order here does not matter. Under
     * SQLite's affinity rules the time column declared long gets NUMERIC affinity. Image sizes and
     * sound seconds are stored as text and read back with getString.
     */
    public static final String CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + ID + " integer primary key autoincrement, " + MSG_GROUP + " text default null, " + MSG_ID + " text default null, "
            + MSG_SOUND_PATH + " text default null, " + MSG_SOUND_SECOND + " text default null, " + MSG_SOUND_URL + " text default null, "
            + MSG_TEXT + " text default null, "
            + " " + MSG_TYPE + " integer default 0, " + MSG_STATUS + " integer default 0, "
            + MSG_TIME + " long default 0, " + MSG_IMAGEURL + " text default null, "
            + " " + MSG_FROM + " text default null, "
            + " " + MSG_PRONAME + " text default null, "
            + " " + MSG_PROCITY + " text default null, "
            + " " + MSG_PROCOMMISSION + " text default null, "
            + " " + MSG_IMAGEWIDTH + " text default null, "
            + " " + MSG_IMAGEHEIGHT + " text default null, "
            + " " + MSG_IMAGEPATH + " text default null" + ","
            + MSG_PROID + " text default null"
            + ","
            + MSG_ANNOUNCEID + " text default null"
            + ","
            + MSG_ANNOUNCEBODY + " text default null"
            + ","
            + MSG_PROAREA + " text default null"
            + ")";

    public ImMessageDb(Context context) {
        super(context);
    }

    /**
     * Runs insert for each element between beginTransaction and endTransaction, so the messageId
     * duplicate check still applies per message. The individual boolean results are not collected,
     * and a null list throws NullPointerException at the loop. The elapsed time is logged in
     * milliseconds.
     */
    public void insertInTransaction(List<ImMessage> list) {
        checkDb();
        long startMillis = System.currentTimeMillis();
        beginTransaction();
        for (ImMessage entity : list) {
            insert(entity);
        }
        endTransaction();
        long endMillis = System.currentTimeMillis();
        Log.d(TAG, "insert message in transation period:" + (endMillis - startMillis));
    }

    /**
     * db is checked right before the insert, since find() or delete() may have closed it.
     */
    public boolean insert(ImMessage entity) {
        // 如果新插入的消息的msgid已经存在，就直接返回。
        if (entity != null && !TextUtils.isEmpty(entity.messageId)) {
            // A stored row with the same messageId counts as success: a re-delivered message
            // returns true without being written again. Messages with a null or empty messageId
            // skip this check and are always inserted.
            ImMessage temp = find(entity.messageId);
            if (temp != null) {
                return true;
            }

        }
        
        ContentValues cv = new ContentValues();
        if (entity != null) {
            cv.put(MSG_GROUP, entity.messageGroup);
            cv.put(MSG_ID, entity.messageId);
            cv.put(MSG_TEXT, entity.content);
            cv.put(MSG_TYPE, entity.messageType);
            cv.put(MSG_STATUS, entity.messageStatus);
            cv.put(MSG_TIME, entity.messageTime);
            cv.put(MSG_ANNOUNCEID, entity.announceId);
            cv.put(MSG_ANNOUNCEBODY, entity.announceBody);
            cv.put(MSG_IMAGEURL, entity.imageUrl);
            cv.put(MSG_IMAGEPATH, entity.imagePath);
            cv.put(MSG_FROM, entity.from);
            cv.put(MSG_PROID, entity.projectId);
            cv.put(MSG_IMAGEWIDTH, entity.imgWidth);
            cv.put(MSG_IMAGEHEIGHT, entity.imgHeight);
            cv.put(MSG_PRONAME, entity.proName);
            cv.put(MSG_PROCITY, entity.proCity);
            cv.put(MSG_PROCOMMISSION, entity.proCommission);
            cv.put(MSG_PROAREA, entity.proArea);
            cv.put(MSG_SOUND_URL, entity.soundUrl);
            cv.put(MSG_SOUND_SECOND, entity.soundSecond);
            cv.put(MSG_SOUND_PATH, entity.soundPath);

        }

        long id;
        try {
            checkDb();
            id = db.insert(TABLE_NAME, null, cv);
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
            return false;
        }
        // db.insert reports failure as -1, so true means a new row id came back; a caught
        // exception is logged and also gives false.
        return id != -1;
    }

    public boolean update(ImMessage entity) {

        // Rows are matched on messageId, not on _id. A null messageId becomes the string "null"
        // through this concatenation, so it matches only a row that stores that literal text.
        String where = MSG_ID + " = ?";
        String[] whereValue = {"" + entity.messageId};
        ContentValues cv = new ContentValues();
        cv.put(MSG_GROUP, entity.messageGroup);
        // Every column is overwritten, including fields that are null on the entity. A caller
        // passing a partly filled message, such as one from parseImageCursor, clears the stored
        // values it lacks.
        cv.put(MSG_ID, entity.messageId);
        cv.put(MSG_TEXT, entity.content);
        cv.put(MSG_TYPE, entity.messageType);
        cv.put(MSG_STATUS, entity.messageStatus);
        cv.put(MSG_TIME, entity.messageTime);
        cv.put(MSG_IMAGEURL, entity.imageUrl);
        cv.put(MSG_ANNOUNCEID, entity.announceId);
        cv.put(MSG_IMAGEWIDTH, entity.imgWidth);
        cv.put(MSG_IMAGEHEIGHT, entity.imgHeight);
        cv.put(MSG_IMAGEPATH, entity.imagePath);
        cv.put(MSG_ANNOUNCEBODY, entity.announceBody);
        cv.put(MSG_FROM, entity.from);
        cv.put(MSG_PROID, entity.projectId);
        cv.put(MSG_PRONAME, entity.proName);
        cv.put(MSG_PROCITY, entity.proCity);
        cv.put(MSG_PROCOMMISSION, entity.proCommission);
        cv.put(MSG_PROAREA, entity.proArea);
        cv.put(MSG_SOUND_URL, entity.soundUrl);
        cv.put(MSG_SOUND_SECOND, entity.soundSecond);
        cv.put(MSG_SOUND_PATH, entity.soundPath);
        int result;
        try {
            checkDb();
            result = db.update(TABLE_NAME, cv, where, whereValue);
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
            return false;
        }
        // True only when at least one row matched; zero matches and caught exceptions both give
        // false.
        return result > 0;
    }

    /**
     * Returns the full message from the first matching row. Returns null when nothing matches or
     * the query throws. In every case the cursor is handed to closeDbAndCursor in the finally
     * block.
     */
    public ImMessage find(String messageId) {
        String sql = "select * from " + TABLE_NAME + " where " + MSG_ID + " = ?";
        Cursor cursor = null;
        ImMessage entity;
        try {
            checkDb();
            cursor = db.rawQuery(sql, new String[]{String.valueOf(messageId)});
            if (cursor != null && cursor.getCount() > 0) {
                // On a fresh cursor moveToNext lands on row 0, so with duplicate messageIds the
                // first row returned by the query wins.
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

    public List<ImMessage> findByGroupId(String groupId, int limitStart) {
        List<ImMessage> result = new ArrayList<ImMessage>();
        // Fetches a page of up to 20 messages, newest first, starting at offset limitStart. For
        // example, limitStart 0 gives the 20 latest messages and limitStart 20 the next 20 older
        // ones.
        String sql = "select * from " + TABLE_NAME + " where " + MSG_GROUP + " = ?" + " order by " + MSG_TIME
                + " desc" + " limit " + limitStart + "," + 20;
        Cursor cursor = null;
        try {
            checkDb();
            cursor = db.rawQuery(sql, new String[]{String.valueOf(groupId)});
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToLast();
                int count = cursor.getCount();
                // Walks the cursor backwards so the page is returned in ascending time order. With
                // 20 rows, position 19 (the oldest in the page) is added first and position 0 (the
                // newest) last.
                for (int i = count - 1; i >= 0; i--) {
                    cursor.moveToPosition(i);
                    ImMessage entity = parseCursor(cursor);
                    result.add(entity);
                }
                return result;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        } finally {
            closeDbAndCursor(cursor);
        }
        // The list comes back empty, never null, when there are no rows or the query fails.
        return result;

    }


    public List<ImMessage> findImageImMessage(String groupId) {
        List<ImMessage> result = new ArrayList<ImMessage>();
        // The type values are quoted, but the column's integer affinity makes SQLite compare '3'
        // and '4' as numbers, so rows with messageType 3 or 4 match. There is no limit: every
        // image message of the group is returned.
        String sql = "select * from " + TABLE_NAME + " where (" + MSG_GROUP + " = ?) and ( " + MSG_TYPE + " = '" + CHAT_PIC_MSG_RIGHT + "' or " + MSG_TYPE + " = '" + CHAT_PIC_MSG_LEFT + "' ) " + " order by " + MSG_TIME
                + " desc";
        Cursor cursor = null;
        try {
            checkDb();
            cursor = db.rawQuery(sql, new String[]{String.valueOf(groupId)});
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToLast();
                int count = cursor.getCount();
                // Same reversal as in findByGroupId, so the oldest image comes first in the list.
                for (int i = count - 1; i >= 0; i--) {
                    cursor.moveToPosition(i);
                    ImMessage entity = parseImageCursor(cursor);
                    result.add(entity);
                }
                return result;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        } finally {
            closeDbAndCursor(cursor);
        }
        return result;

    }


    /**
     * Fills only the id, the image URL and the image path; every other field keeps ImMessage's
     * defaults.
     */
    private ImMessage parseImageCursor(Cursor cursor) {
        ImMessage entity = new ImMessage();
        entity.messageId = cursor.getString(cursor.getColumnIndex(MSG_ID));
        entity.imageUrl = cursor.getString(cursor.getColumnIndex(MSG_IMAGEURL));
        entity.imagePath = cursor.getString(cursor.getColumnIndex(MSG_IMAGEPATH));
        return entity;
    }


    private ImMessage parseCursor(Cursor cursor) {
        ImMessage entity = new ImMessage();
        entity.messageGroup = cursor.getString(cursor.getColumnIndex(MSG_GROUP));
        entity.messageId = cursor.getString(cursor.getColumnIndex(MSG_ID));
        entity.content = cursor.getString(cursor.getColumnIndex(MSG_TEXT));
        entity.messageType = cursor.getInt(cursor.getColumnIndex(MSG_TYPE));
        entity.imagePath = cursor.getString(cursor.getColumnIndex(MSG_IMAGEPATH));
        entity.messageStatus = cursor.getInt(cursor.getColumnIndex(MSG_STATUS));
        entity.messageTime = cursor.getLong(cursor.getColumnIndex(MSG_TIME));
        entity.imageUrl = cursor.getString(cursor.getColumnIndex(MSG_IMAGEURL));
        entity.from = cursor.getString(cursor.getColumnIndex(MSG_FROM));
        entity.projectId = cursor.getString(cursor.getColumnIndex(MSG_PROID));
        entity.proName = cursor.getString(cursor.getColumnIndex(MSG_PRONAME));
        entity.proCity = cursor.getString(cursor.getColumnIndex(MSG_PROCITY));
        entity.proCommission = cursor.getString(cursor.getColumnIndex(MSG_PROCOMMISSION));
        entity.proArea = cursor.getString(cursor.getColumnIndex(MSG_PROAREA));
        entity.announceId = cursor.getString(cursor.getColumnIndex(MSG_ANNOUNCEID));
        entity.announceBody = cursor.getString(cursor.getColumnIndex(MSG_ANNOUNCEBODY));
        entity.imgWidth = cursor.getString(cursor.getColumnIndex(MSG_IMAGEWIDTH));
        entity.imgHeight = cursor.getString(cursor.getColumnIndex(MSG_IMAGEHEIGHT));
        entity.soundSecond= cursor.getString(cursor.getColumnIndex(MSG_SOUND_SECOND));
        entity.soundUrl= cursor.getString(cursor.getColumnIndex(MSG_SOUND_URL));
        entity.soundPath= cursor.getString(cursor.getColumnIndex(MSG_SOUND_PATH));
        return entity;
    }


    /**
     * Removes every row but keeps the table. Only SQLException is caught, so any other exception
     * reaches the caller.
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
    public String getTableName(){
    	return TABLE_NAME;
    	
    }

    /**
     * Removes all messages of one group, then closes db directly; later methods call checkDb
     * before they use it again. A null groupId is bound as the text "null" through String.valueOf.
     */
    public void delete(String groupId) {
        try {
            checkDb();
            String sql = "delete from " + TABLE_NAME + " where " + MSG_GROUP + " = ?";
            db.execSQL(sql, new Object[]{String.valueOf(groupId)});
            db.close();
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
    }


}
