/*
 * Posts any BaseEvent to the default EventBus instance, so subscribers registered there receive
 * it.
 */
package com.quavanor.rent.utils;

import com.quavanor.rent.entities.BaseEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件分发辅助类
 * 
 */
public class EventHelper {
 
	private EventHelper() {
	}

	public static void postEvent(BaseEvent event) {
		EventBus.getDefault().post(event);
	}

}
