package com.prinonia.mobile.esfagent.event;

/**
 * 刷新经纪人评价的信号量
 */
public class AgentCommentRefreshEvent {

    /**
     * The saved text, for a page that shows that one comment without fetching it.
     */
    public final String content;

    public AgentCommentRefreshEvent(String content) {
        this.content = content;
    }
}
