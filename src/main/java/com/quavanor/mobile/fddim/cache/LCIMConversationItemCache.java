package com.quavanor.mobile.fddim.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.AVCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unread counts and last messages of the signed-in IM user's conversations, kept in memory and
 * saved per user in the app's preferences (initDB loads them after login).
 */
public class LCIMConversationItemCache {

    private static LCIMConversationItemCache instance;
    private final Map<String, LCIMConversationItem> items = new LinkedHashMap<String, LCIMConversationItem>();
    private SharedPreferences prefs;

    public static synchronized LCIMConversationItemCache getInstance() {
        if (instance == null) {
            instance = new LCIMConversationItemCache();
        }
        return instance;
    }

    /** Loads the cache of clientId, then answers the callback on this thread. */
    public synchronized void initDB(Context context, String clientId, AVCallback callback) {
        items.clear();
        prefs = context.getSharedPreferences("lcim_conversations_" + clientId, Context.MODE_PRIVATE);
        for (Object value : prefs.getAll().values()) {
            LCIMConversationItem item = JSON.parseObject(String.valueOf(value), LCIMConversationItem.class);
            if (item != null && item.conversationId != null) {
                items.put(item.conversationId, item);
            }
        }
        if (callback != null) {
            callback.internalDone(null, null);
        }
    }

    private LCIMConversationItem obtain(String id) {
        LCIMConversationItem item = items.get(id);
        if (item == null) {
            item = new LCIMConversationItem(id);
            items.put(id, item);
        }
        return item;
    }

    private void save(LCIMConversationItem item) {
        if (prefs != null) {
            prefs.edit().putString(item.conversationId, JSON.toJSONString(item)).apply();
        }
    }

    public synchronized LCIMConversationItem getConversationItem(String id) {
        return id == null ? null : items.get(id);
    }

    public synchronized void clearUnread(String id) {
        if (id != null && items.containsKey(id)) {
            LCIMConversationItem item = items.get(id);
            item.unreadCount = 0;
            save(item);
        }
    }

    public synchronized void increaseUnreadCount(String id, int count) {
        if (id != null && count > 0) {
            LCIMConversationItem item = obtain(id);
            item.unreadCount += count;
            save(item);
        }
    }

    public synchronized int getUnreadCount(String id) {
        LCIMConversationItem item = getConversationItem(id);
        return item == null ? 0 : item.unreadCount;
    }

    public synchronized int getAllUnreadCount() {
        int sum = 0;
        for (LCIMConversationItem item : items.values()) {
            sum += item.unreadCount;
        }
        return sum;
    }

    /** Keeps the newest message only: an older timestamp than the cached one is ignored. */
    public synchronized void updateLastContent(String id, String from, String content, long timestamp) {
        if (id == null) {
            return;
        }
        LCIMConversationItem item = obtain(id);
        if (timestamp >= item.updateTime) {
            item.setContent(from, content, timestamp);
            save(item);
        }
    }

    /** The cached item when it holds a last message, else null. */
    public synchronized LCIMConversationItem requestLastContent(String id) {
        LCIMConversationItem item = getConversationItem(id);
        return item == null || item.content == null ? null : item;
    }

    public synchronized void deleteConversation(String id) {
        if (id != null && items.remove(id) != null && prefs != null) {
            prefs.edit().remove(id).apply();
        }
    }

    /** Conversation ids, the most recently updated first. */
    public synchronized List<String> getSortedConversationList() {
        List<LCIMConversationItem> list = new ArrayList<LCIMConversationItem>(items.values());
        Collections.sort(list, new Comparator<LCIMConversationItem>() {
            @Override
            public int compare(LCIMConversationItem a, LCIMConversationItem b) {
                return a.updateTime == b.updateTime ? 0 : (a.updateTime > b.updateTime ? -1 : 1);
            }
        });
        List<String> ids = new ArrayList<String>();
        for (LCIMConversationItem item : list) {
            ids.add(item.conversationId);
        }
        return ids;
    }
}
