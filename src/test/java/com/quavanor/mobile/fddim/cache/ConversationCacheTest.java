package com.quavanor.mobile.fddim.cache;

import android.content.Context;

import com.avos.avoscloud.AVCallback;
import com.avos.avoscloud.AVException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The IM conversation caches: unread counts, the last message, order, deletion, and reloading per user. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ConversationCacheTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private boolean init(String imId) {
        final AtomicBoolean done = new AtomicBoolean();
        AVCallback<Object> callback = new AVCallback<Object>() {
            @Override
            protected void internalDone0(Object o, AVException e) {
                done.set(e == null);
            }
        };
        LCIMConversationItemCache.getInstance().initDB(context, imId, callback);
        return done.get();
    }

    @Test
    public void unreadCountsAndLastMessageFollowTheRules() {
        assertTrue(init("agent-1"));
        LCIMConversationItemCache cache = LCIMConversationItemCache.getInstance();
        cache.increaseUnreadCount("c1", 2);
        cache.increaseUnreadCount("c2", 1);
        cache.increaseUnreadCount("c2", 0);
        assertEquals(2, cache.getUnreadCount("c1"));
        assertEquals(3, cache.getAllUnreadCount());
        cache.clearUnread("c1");
        assertEquals(0, cache.getUnreadCount("c1"));

        cache.updateLastContent("c1", "u1", "{\"type\":3,\"text\":\"new\"}", 2000L);
        cache.updateLastContent("c1", "u2", "old", 1000L); // older than the cached one: ignored
        LCIMConversationItem item = cache.requestLastContent("c1");
        assertEquals("u1", item.from);
        assertEquals(2000L, item.updateTime);
        assertEquals(3, item.messageType);
        assertEquals(item.content, item.lastMessage);
        assertNull(cache.requestLastContent("c2")); // unread only, no message yet

        cache.updateLastContent("c2", "u1", "later", 3000L);
        assertEquals(Arrays.asList("c2", "c1"), cache.getSortedConversationList());
    }

    @Test
    public void cacheIsSavedPerUserAndDeletionsStay() {
        assertTrue(init("agent-2"));
        LCIMConversationItemCache.getInstance().updateLastContent("k1", "u1", "hi", 10L);
        LCIMConversationItemCache.getInstance().increaseUnreadCount("k1", 4);

        assertTrue(init("agent-3"));
        assertNull(LCIMConversationItemCache.getInstance().getConversationItem("k1"));

        assertTrue(init("agent-2"));
        assertEquals(4, LCIMConversationItemCache.getInstance().getUnreadCount("k1"));
        LCIMConversationItemCache.getInstance().deleteConversation("k1");
        assertTrue(init("agent-2"));
        assertNull(LCIMConversationItemCache.getInstance().getConversationItem("k1"));

        DeleteConversationCache deleted = DeleteConversationCache.getInstance();
        deleted.initDB(context, "agent-2", null);
        deleted.deleteConversation("k9");
        deleted.initDB(context, "agent-2", null);
        assertTrue(deleted.getConversationItemFromMap("k9"));
        deleted.recoverConversation("k9");
        assertFalse(deleted.getConversationItemFromMap("k9"));
    }
}
