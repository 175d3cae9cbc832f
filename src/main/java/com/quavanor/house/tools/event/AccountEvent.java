/*
 * Event with no fields; subscribers can tell it apart only by its type.
 */
package com.quavanor.house.tools.event;

import com.prinonia.agent.mobile.xf.event.BaseEvent;

public class AccountEvent extends BaseEvent {

    public AccountEvent(){
        super();
    }

}
