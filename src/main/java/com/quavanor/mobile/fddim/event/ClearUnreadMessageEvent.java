package com.quavanor.mobile.fddim.event;

/** Posted when a conversation was read; IMClientManager clears its unread count. */
public class ClearUnreadMessageEvent {
    private final String conversationId;

    public ClearUnreadMessageEvent(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getConversationId() {
        return conversationId;
    }
}
