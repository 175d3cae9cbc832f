package com.prinonia.mobile.esfagent.sdk;

/**
 * im 加载本地会话回调
 *
 */
public class EventImListLoadSuccess {
    /**
     * 当前加载到会话数量
     */
    public int mConversationCount = 0;
}
