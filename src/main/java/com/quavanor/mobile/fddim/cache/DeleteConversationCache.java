package com.quavanor.mobile.fddim.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.avos.avoscloud.AVCallback;

import java.util.HashSet;
import java.util.Set;

/**
 * Conversations the user deleted from the list, saved per IM user: they stay hidden until
 * recovered (a new message recovers them).
 */
public class DeleteConversationCache {

    private static DeleteConversationCache instance;
    private final Set<String> deleted = new HashSet<String>();
    private SharedPreferences prefs;

    public static synchronized DeleteConversationCache getInstance() {
        if (instance == null) {
            instance = new DeleteConversationCache();
        }
        return instance;
    }

    public synchronized void initDB(Context context, String clientId, AVCallback callback) {
        prefs = context.getSharedPreferences("lcim_deleted_" + clientId, Context.MODE_PRIVATE);
        deleted.clear();
        deleted.addAll(prefs.getAll().keySet());
        if (callback != null) {
            callback.internalDone(null, null);
        }
    }

    public synchronized void deleteConversation(String id) {
        if (id != null && deleted.add(id) && prefs != null) {
            prefs.edit().putBoolean(id, true).apply();
        }
    }

    public synchronized void recoverConversation(String id) {
        if (id != null && deleted.remove(id) && prefs != null) {
            prefs.edit().remove(id).apply();
        }
    }

    /** How many conversations the user deleted. */
    public synchronized int size() {
        return deleted.size();
    }

    /** True when the conversation was deleted by the user. */
    public synchronized boolean getConversationItemFromMap(String id) {
        return id != null && deleted.contains(id);
    }
}
