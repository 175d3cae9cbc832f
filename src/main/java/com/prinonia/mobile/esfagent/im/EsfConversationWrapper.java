package com.prinonia.mobile.esfagent.im;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.prinonia.mobile.esfagent.utils.AgentLog;

/**
 * 封装聊天信息
 *
 */

public class EsfConversationWrapper {
    private EsfConversationData conversationData;               //普通房源聊天数据
    private AVIMConversation avimConversation;

    /**
     * Gets conversation data.
     *
     * @return the conversation data
     */
    public EsfConversationData getConversationData() {
        return conversationData;
    }

    /**
     * Sets conversation data.
     *
     * @param conversationData the conversation data
     */
    public void setConversationData(EsfConversationData conversationData) {
        this.conversationData = conversationData;
    }

    /**
     * Gets avim conversation.
     *
     * @return the avim conversation
     */
    public AVIMConversation getAvimConversation() {
        return avimConversation;
    }

    /**
     * Sets avim conversation.
     *
     * @param avimConversation the avim conversation
     */
    public void setAvimConversation(AVIMConversation avimConversation) {
        // Setting the conversation also rebuilds conversationData from its attributes. This
        // replaces any value given through setConversationData, and a null conversation leaves the
        // data null.
        long b = System.currentTimeMillis();

        //data
        EsfConversationData data = EsfConversationData.getConversationData(avimConversation);
        this.setConversationData(data);

        this.avimConversation = avimConversation;

        // Elapsed parse time in milliseconds, written only to the debug log.
        long s = System.currentTimeMillis() - b;
        AgentLog.d("im-message1", "conv time = " + s);
    }
}
