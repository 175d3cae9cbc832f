package com.prinonia.mobile.esfagent.im;

import com.quavanor.mobile.fddim.cache.LCIMConversationItemCache;
import com.quavanor.mobile.fddim.event.ClearUnreadMessageEvent;
import com.quavanor.mobile.fddim.event.LCIMIMTypeMessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps the total of unread IM messages of all conversations. Once init has run (when the IM
 * client is set up), every arriving message and every conversation read recounts it from the
 * conversation cache.
 */
public class EsfMessageUnreadManager {

    private static final EsfMessageUnreadManager INSTANCE = new EsfMessageUnreadManager();

    private volatile int unreadCount;

    private EsfMessageUnreadManager() {
    }

    public static EsfMessageUnreadManager getInstance() {
        return INSTANCE;
    }

    /** Starts counting; calling it again only recounts. */
    public void init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recount();
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(LCIMIMTypeMessageEvent event) {
        recount();
    }

    // The cache clears the conversation on the main thread, so the recount waits for it there.
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onClearUnread(ClearUnreadMessageEvent event) {
        recount();
    }

    private void recount() {
        unreadCount = LCIMConversationItemCache.getInstance().getAllUnreadCount();
    }
}
