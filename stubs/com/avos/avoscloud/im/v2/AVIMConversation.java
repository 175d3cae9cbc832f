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

/** A conversation: members, attributes and its messages, oldest first. */
public class AVIMConversation {
    final AVIMClient client;
    final String conversationId;
    String name;
    final List<String> members = new ArrayList<>();
    final Map<String, Object> attributes = new HashMap<>();
    final List<AVIMMessage> messages = new ArrayList<>();
    Date lastMessageAt;

    AVIMConversation(AVIMClient client, String conversationId) {
        this.client = client;
        this.conversationId = conversationId;
    }

    /** Builds (or refreshes) the conversation described by a stored object's JSON. */
    public static AVIMConversation parseFromJson(AVIMClient client, JSONObject json) {
        String id = json.getString("objectId");
        AVIMConversation c = client.getConversation(id == null ? UUID.randomUUID().toString() : id);
        if (json.containsKey("name")) {
            c.name = json.getString("name");
        }
        if (json.getJSONArray("m") != null) {
            for (Object m : json.getJSONArray("m")) {
                if (!c.members.contains(String.valueOf(m))) {
                    c.members.add(String.valueOf(m));
                }
            }
        }
        JSONObject attr = json.getJSONObject("attr");
        if (attr != null) {
            c.attributes.putAll(attr);
        }
        return c;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getMembers() {
        return new ArrayList<>(members);
    }

    public Object getAttribute(String key) {
        return attributes.get(key);
    }

    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    public Date getLastMessageAt() {
        return lastMessageAt;
    }

    public AVIMMessage getLastMessage() {
        synchronized (messages) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    /**
     * Stores the message as sent by this conversation's client and hands it to the message handler
     * of every other member that has a client open here.
     */
    public void sendMessage(AVIMMessage message, AVIMConversationCallback callback) {
        message.setConversationId(conversationId);
        message.setFrom(client.getClientId());
        message.setMessageId(UUID.randomUUID().toString());
        message.setTimestamp(System.currentTimeMillis());
        message.setMessageStatus(AVIMMessage.AVIMMessageStatus.AVIMMessageStatusSent);
        synchronized (messages) {
            messages.add(message);
        }
        lastMessageAt = new Date(message.getTimestamp());
        if (callback != null) {
            callback.internalDone(null, null);
        }
        List<AVIMClient> receivers = new ArrayList<>();
        synchronized (AVIMClient.class) {
            for (String m : members) {
                AVIMClient other = AVIMClient.clients.get(m);
                if (other != null && other != client && other.isOpened()) {
                    receivers.add(other);
                }
            }
        }
        for (AVIMClient other : receivers) {
            AVIMMessageManager.dispatch(message, this, other);
        }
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
        for (int i = 0; i < messages.size(); i++) {
            if (msgId.equals(messages.get(i).getMessageId())) {
                return i;
            }
        }
        return messages.size();
    }
}
