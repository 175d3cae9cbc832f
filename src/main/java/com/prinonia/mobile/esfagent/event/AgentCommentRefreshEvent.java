package com.prinonia.mobile.esfagent.event;

/**
 * 刷新经纪人评价的信号量
 */
public class AgentCommentRefreshEvent {

}
