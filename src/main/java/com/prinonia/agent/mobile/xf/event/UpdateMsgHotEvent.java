package com.prinonia.agent.mobile.xf.event;

/**
 * 更新消息的 热门页面
 */
public class UpdateMsgHotEvent extends BaseEvent {
}
