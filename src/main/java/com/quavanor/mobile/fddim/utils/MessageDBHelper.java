package com.quavanor.mobile.fddim.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.avos.avoscloud.im.v2.AVIMTypedMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Local store of messages that failed to send, so a chat can show them again and resend them:
 * insert after a failed send, delete after a successful one. Each row keeps the message's class,
 * ids, time and content, from which the message is rebuilt.
 */
public class MessageDBHelper extends SQLiteOpenHelper {

    private static final String TAG = "MessageDBHelper";
    private static final String TABLE = "unsent_message";
    private static MessageDBHelper instance;

    public static synchronized MessageDBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MessageDBHelper(context.getApplicationContext());
        }
        return instance;
    }

    private MessageDBHelper(Context context) {
        super(context, "fddim_messages.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (msg_id TEXT PRIMARY KEY, conv_id TEXT, from_id TEXT,"
                + " timestamp INTEGER, type_class TEXT, content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores (or replaces) the message under its id; a message without id is not stored. */
    public void insert(AVIMTypedMessage message) {
        if (message == null || message.getMessageId() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("msg_id", message.getMessageId());
        values.put("conv_id", message.getConversationId());
        values.put("from_id", message.getFrom());
        values.put("timestamp", message.getTimestamp());
        values.put("type_class", message.getClass().getName());
        values.put("content", message.getContent());
        getWritableDatabase().replace(TABLE, null, values);
    }

    public void delete(String messageId) {
        if (messageId != null) {
            getWritableDatabase().delete(TABLE, "msg_id = ?", new String[]{messageId});
        }
    }

    /** All unsent messages of the conversation sent by imId, oldest first. */
    public List<AVIMTypedMessage> findUnSendMessages(String conversationId, String imId) {
        return findUnSendMessages(conversationId, imId, 0, Long.MAX_VALUE);
    }

    /** Unsent messages of the conversation sent by imId with start <= timestamp <= end, oldest first. */
    public List<AVIMTypedMessage> findUnSendMessages(String conversationId, String imId, long start, long end) {
        List<AVIMTypedMessage> list = new ArrayList<AVIMTypedMessage>();
        Cursor cursor = getReadableDatabase().query(TABLE,
                new String[]{"msg_id", "conv_id", "from_id", "timestamp", "type_class", "content"},
                "conv_id = ? AND from_id = ? AND timestamp >= ? AND timestamp <= ?",
                new String[]{String.valueOf(conversationId), String.valueOf(imId), String.valueOf(start), String.valueOf(end)},
                null, null, "timestamp ASC");
        try {
            while (cursor.moveToNext()) {
                AVIMTypedMessage message = rebuild(cursor);
                if (message != null) {
                    list.add(message);
                }
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private AVIMTypedMessage rebuild(Cursor cursor) {
        try {
            AVIMTypedMessage message = (AVIMTypedMessage) Class.forName(cursor.getString(4)).newInstance();
            message.setMessageId(cursor.getString(0));
            message.setConversationId(cursor.getString(1));
            message.setFrom(cursor.getString(2));
            message.setTimestamp(cursor.getLong(3));
            message.setContent(cursor.getString(5));
            return message;
        } catch (Exception e) {
            Log.d(TAG, "cannot rebuild message " + cursor.getString(0), e);
            return null;
        }
    }
}
