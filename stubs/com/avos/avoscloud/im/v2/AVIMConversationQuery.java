// Stand-in for the LeanCloud SDK (com.avos.avoscloud, not served by any registry): a plain in-memory
// version with only the members this project calls; nothing goes over the network.
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Finds conversations in the in-memory store and hands back the asking client's objects of them. Keys:
 * objectId (the id), m (members), lm (time of the last message), name, and any other key as a
 * conversation attribute.
 */
public class AVIMConversationQuery {
    private interface Cond {
        boolean test(AVIMConversation.Record c);
    }

    private final AVIMClient client;
    private final List<Cond> conds = new ArrayList<>();
    private String orderKey;
    private boolean descending;
    private int limit = 10;
    private int skip;
    private AVQuery.CachePolicy policy = AVQuery.CachePolicy.CACHE_ELSE_NETWORK;

    AVIMConversationQuery(AVIMClient client) {
        this.client = client;
    }

    static Object value(AVIMConversation.Record c, String key) {
        switch (key) {
            case "objectId":
                return c.id;
            case "m":
                return c.members;
            case "lm":
                return c.lastMessageAt;
            case "name":
                return c.name;
            default:
                return c.attributes.get(key.startsWith("attr.") ? key.substring(5) : key);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        return a == null ? b == null : a.equals(b) || String.valueOf(a).equals(String.valueOf(b));
    }

    public AVIMConversationQuery whereEqualTo(final String key, final Object v) {
        conds.add(c -> same(value(c, key), v));
        return this;
    }

    public AVIMConversationQuery whereNotEqualsTo(final String key, final Object v) {
        conds.add(c -> !same(value(c, key), v));
        return this;
    }

    public AVIMConversationQuery whereGreaterThan(final String key, final Object v) {
        conds.add(c -> {
            Object x = value(c, key);
            return x != null && compare(x, v) > 0;
        });
        return this;
    }

    public AVIMConversationQuery containsMembers(final List<String> ids) {
        conds.add(c -> c.members.containsAll(ids));
        return this;
    }

    public AVIMConversationQuery orderByDescending(String key) {
        orderKey = key;
        descending = true;
        return this;
    }

    public AVIMConversationQuery orderByAscending(String key) {
        orderKey = key;
        descending = false;
        return this;
    }

    public AVIMConversationQuery limit(int limit) {
        this.limit = limit;
        return this;
    }

    public AVIMConversationQuery skip(int skip) {
        this.skip = skip;
        return this;
    }

    public void setQueryPolicy(AVQuery.CachePolicy policy) {
        this.policy = policy;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void findInBackground(AVIMConversationQueryCallback callback) {
        List<AVIMConversation.Record> result = new ArrayList<>();
        synchronized (AVIMClient.class) {
            for (AVIMConversation.Record c : AVIMClient.conversations.values()) {
                boolean ok = true;
                for (Cond cond : conds) {
                    ok &= cond.test(c);
                }
                if (ok) {
                    result.add(c);
                }
            }
        }
        if (orderKey != null) {
            final String k = orderKey;
            Collections.sort(result, (a, b) -> descending ? compare(value(b, k), value(a, k)) : compare(value(a, k), value(b, k)));
        }
        int from = Math.min(skip, result.size());
        int to = Math.min(result.size(), from + limit);
        List<AVIMConversation> found = new ArrayList<>();
        for (AVIMConversation.Record c : result.subList(from, to)) {
            found.add(client.getConversation(c.id));
        }
        // the SDK answers later on the main thread, once its server did: after the screen's next frame, not within the
        // asking screen's onCreate
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        main.post(() -> android.view.Choreographer.getInstance().postFrameCallback(frame -> main.post(() -> callback.internalDone(found, null))));
    }
}
