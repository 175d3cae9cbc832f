/*
 * Event payload naming the conversation whose IM list item was clicked.
 */
package com.prinonia.mobile.esfagent.sdk;

/**
 * im 会话列表项点击事件
 *
 */
public class EventImListItemClick {

    public String mConversationId;
}
