/*
 * BaseEvent carrying one public tab id that the constructor sets.
 */
package com.prinonia.agent.mobile.xf.event;

/**
 * 索引页面tab切换
 */
public class IndexTabEvent extends BaseEvent {

    /**
     * 当前的标签id
     */
    public int tabId;

    public IndexTabEvent(int tabId) {
        this.tabId = tabId;
    }
}
