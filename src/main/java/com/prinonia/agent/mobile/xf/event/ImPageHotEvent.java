package com.prinonia.agent.mobile.xf.event;

/**
 * 更新IM的 热门页面
 */
public class ImPageHotEvent extends BaseEvent {
}
