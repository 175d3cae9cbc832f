package com.quavanor.mobile.fddim.handler;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMConversationEventHandler;
import com.quavanor.mobile.fddim.cache.LCIMConversationItemCache;
import com.quavanor.mobile.fddim.event.ConversationValidationChangeEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/** Membership changes: being removed from a conversation drops it from the cached list. */
public class LCIMConversationHandler extends AVIMConversationEventHandler {

    private static LCIMConversationHandler instance;

    public static synchronized LCIMConversationHandler getInstance() {
        if (instance == null) {
            instance = new LCIMConversationHandler();
        }
        return instance;
    }

    @Override
    public void onMemberLeft(AVIMClient client, AVIMConversation conversation, List<String> members, String kickedBy) {
    }

    @Override
    public void onMemberJoined(AVIMClient client, AVIMConversation conversation, List<String> members, String invitedBy) {
    }

    @Override
    public void onKicked(AVIMClient client, AVIMConversation conversation, String kickedBy) {
        if (conversation != null) {
            LCIMConversationItemCache.getInstance().deleteConversation(conversation.getConversationId());
            EventBus.getDefault().post(new ConversationValidationChangeEvent());
        }
    }

    @Override
    public void onInvited(AVIMClient client, AVIMConversation conversation, String operator) {
    }
}
