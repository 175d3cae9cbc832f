// Stand-in for the LeanCloud SDK (com.avos.avoscloud, not served by any registry): a plain in-memory
// version with only the members this project calls; nothing goes over the network.
package com.avos.avoscloud.im.v2;

import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One client's object of a conversation that the service holds (its record: members, attributes and messages,
 * oldest first, shared by every client's object of it); what the client sends goes out as that client's.
 */
public class AVIMConversation {
    /** A conversation as the service holds it. */
    static final class Record {
        final String id;
        String name;
        final List<String> members = new ArrayList<>();
        final Map<String, Object> attributes = new HashMap<>();
        final List<AVIMMessage> messages = new ArrayList<>();
        Date lastMessageAt;

        Record(String id) {
            this.id = id;
        }
    }

    final AVIMClient client;
    final Record record;
    final String conversationId;

    AVIMConversation(AVIMClient client, Record record) {
        this.client = client;
        this.record = record;
        this.conversationId = record.id;
    }

    /** Builds (or refreshes) the conversation described by a stored object's JSON. */
    public static AVIMConversation parseFromJson(AVIMClient client, JSONObject json) {
        String id = json.getString("objectId");
        AVIMConversation c = client.getConversation(id == null ? UUID.randomUUID().toString() : id);
        if (json.containsKey("name")) {
            c.record.name = json.getString("name");
        }
        if (json.getJSONArray("m") != null) {
            for (Object m : json.getJSONArray("m")) {
                if (!c.record.members.contains(String.valueOf(m))) {
                    c.record.members.add(String.valueOf(m));
                }
            }
        }
        JSONObject attr = json.getJSONObject("attr");
        if (attr != null) {
            c.record.attributes.putAll(attr);
        }
        return c;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getName() {
        return record.name;
    }

    public void setName(String name) {
        record.name = name;
    }

    public List<String> getMembers() {
        return new ArrayList<>(record.members);
    }

    public Object getAttribute(String key) {
        return record.attributes.get(key);
    }

    public void setAttribute(String key, Object value) {
        record.attributes.put(key, value);
    }

    public Date getLastMessageAt() {
        return record.lastMessageAt;
    }

    public AVIMMessage getLastMessage() {
        synchronized (record.messages) {
            return record.messages.isEmpty() ? null : record.messages.get(record.messages.size() - 1);
        }
    }

    /**
     * Stores the message as sent by this object's client and hands it to the message handler of every other
     * member whose client is open here; the others get it when they open (offline messages).
     */
    public void sendMessage(AVIMMessage message, AVIMConversationCallback callback) {
        message.setConversationId(conversationId);
        message.setFrom(client.getClientId());
        message.setMessageId(UUID.randomUUID().toString());
        message.setTimestamp(System.currentTimeMillis());
        message.setMessageStatus(AVIMMessage.AVIMMessageStatus.AVIMMessageStatusSent);
        synchronized (record.messages) {
            record.messages.add(message);
        }
        record.lastMessageAt = new Date(message.getTimestamp());
        if (callback != null) {
            callback.internalDone(null, null);
        }
        AVIMClient.deliver(message, record);
    }

    /** The latest 20 messages, oldest first. */
    public void queryMessages(AVIMMessagesQueryCallback callback) {
        queryMessages(20, callback);
    }

    /** The latest limit messages, oldest first. */
    public void queryMessages(int limit, AVIMMessagesQueryCallback callback) {
        queryMessages(null, Long.MAX_VALUE, limit, callback);
    }

    /** Up to limit messages older than the given one (by time, or by id at the same time), oldest first. */
    public void queryMessages(String msgId, long timestamp, int limit, AVIMMessagesQueryCallback callback) {
        List<AVIMMessage> result = new ArrayList<>();
        List<AVIMMessage> messages = record.messages;
        synchronized (messages) {
            for (int i = messages.size() - 1; i >= 0 && result.size() < limit; i--) {
                AVIMMessage m = messages.get(i);
                if (m.getTimestamp() < timestamp || (m.getTimestamp() == timestamp && msgId != null
                        && !msgId.equals(m.getMessageId()) && messages.indexOf(m) < indexOf(msgId))) {
                    result.add(0, m);
                }
            }
        }
        callback.internalDone(result, null);
    }

    private int indexOf(String msgId) {
        for (int i = 0; i < record.messages.size(); i++) {
            if (msgId.equals(record.messages.get(i).getMessageId())) {
                return i;
            }
        }
        return record.messages.size();
    }
}
