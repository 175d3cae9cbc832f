// Stand-in for the LeanCloud SDK (com.avos.avoscloud, not served by any registry): a plain in-memory
// version with only the members this project calls; nothing goes over the network.
package com.avos.avoscloud.im.v2;

import java.util.LinkedHashMap;
import java.util.Map;

/** Holds the registered handlers and hands each delivered message to the one for its class. */
public class AVIMMessageManager {
    static final Map<Class<? extends AVIMMessage>, AVIMMessageHandler> handlers = new LinkedHashMap<>();
    static AVIMConversationEventHandler conversationEventHandler;

    public static void registerMessageHandler(Class<? extends AVIMMessage> clazz, AVIMMessageHandler handler) {
        handlers.put(clazz, handler);
    }

    public static void setConversationEventHandler(AVIMConversationEventHandler handler) {
        conversationEventHandler = handler;
    }

    public static AVIMConversationEventHandler getConversationEventHandler() {
        return conversationEventHandler;
    }

    /** Delivers a message to the handler registered for its class or the nearest superclass. */
    static void dispatch(AVIMMessage message, AVIMConversation conversation, AVIMClient client) {
        for (Class<?> c = message.getClass(); c != null; c = c.getSuperclass()) {
            AVIMMessageHandler h = handlers.get(c);
            if (h != null) {
                h.onMessage(message, conversation, client);
                return;
            }
        }
    }
}
