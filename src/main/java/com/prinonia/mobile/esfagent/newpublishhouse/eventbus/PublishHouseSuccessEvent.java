package com.prinonia.mobile.esfagent.newpublishhouse.eventbus;

/**
 * 房源发布成功事件
 */
public class PublishHouseSuccessEvent {

}
