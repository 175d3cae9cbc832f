/*
 * Event with no fields; its class alone distinguishes it from others.
 */
package com.quavanor.house.tools.event;

import com.prinonia.agent.mobile.xf.event.BaseEvent;

public class HouseRefreshEvent extends BaseEvent {

    public HouseRefreshEvent() {
        super();
    }

}
