/*
 * Static helper that hands any BaseEvent to the default greenrobot EventBus instance.
 */
package com.prinonia.agent.mobile.xf.event;

import org.greenrobot.eventbus.EventBus;

public class EventHelper {

    private EventHelper() {
    }


    public static void postEvent(BaseEvent event) {
        EventBus.getDefault().post(event);
    }

}
