package com.quavanor.mobile.fddim.handler;

import android.content.Context;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMMessageHandler;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.quavanor.mobile.fddim.IMClientManager;
import com.quavanor.mobile.fddim.event.LCIMIMTypeMessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives every incoming message of the signed-in client: counts it as unread unless its
 * conversation is on screen, caches it as the conversation's last message, brings a deleted
 * conversation back to the list and posts LCIMIMTypeMessageEvent for the open screens.
 */
public class LCIMMessageHandler extends AVIMMessageHandler {

    private final Context context;

    public LCIMMessageHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void onMessage(AVIMMessage message, AVIMConversation conversation, AVIMClient client) {
        if (message == null || conversation == null || client == null) {
            return;
        }
        IMClientManager manager = IMClientManager.getInstance();
        // A message for another client id (an earlier login) is not ours to show.
        if (manager.getmImId() == null || !manager.getmImId().equals(client.getClientId())) {
            return;
        }
        String conversationId = conversation.getConversationId();
        if (!manager.isConversationOnForeground(conversationId)) {
            manager.increaseUnread(conversationId, 1);
        }
        manager.updateLastMessage(conversationId, message.getFrom(), message.getContent(), message.getTimestamp());
        manager.recoverConversation(conversationId);
        if (message instanceof AVIMTypedMessage) {
            LCIMIMTypeMessageEvent event = new LCIMIMTypeMessageEvent();
            event.message = (AVIMTypedMessage) message;
            event.conversation = conversation;
            EventBus.getDefault().post(event);
        }
    }
}
