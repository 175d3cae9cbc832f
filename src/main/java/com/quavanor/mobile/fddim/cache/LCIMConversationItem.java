package com.quavanor.mobile.fddim.cache;

import java.io.Serializable;

/**
 * The cached state of one conversation: unread count and its last message. The last message's
 * text stands under content, and under messageContent and lastMessage for the list holders that
 * read those names; LCIMConversationItemCache keeps the three in step.
 */
public class LCIMConversationItem implements Serializable {
    public String conversationId;
    public int unreadCount;
    /** Time of the last message, epoch milliseconds; 0 when there is none. */
    public long updateTime;
    /** IM id of the last message's sender. */
    public String from;
    public String content;
    public String messageContent;
    public String lastMessage;
    /** Type of the last message as its sender set it in the content ("type"), 0 when unknown. */
    public int messageType;

    public LCIMConversationItem() {
    }

    public LCIMConversationItem(String conversationId) {
        this.conversationId = conversationId;
    }

    void setContent(String from, String content, long time) {
        this.from = from;
        this.content = content;
        this.messageContent = content;
        this.lastMessage = content;
        this.updateTime = time;
        this.messageType = typeOf(content);
    }

    private static int typeOf(String content) {
        try {
            return new org.json.JSONObject(content).optInt("type", 0);
        } catch (Exception e) {
            return 0;
        }
    }
}
