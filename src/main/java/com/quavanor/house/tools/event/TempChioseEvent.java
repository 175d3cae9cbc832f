/*
 * Event carrying a string and an int type, both public and stored unchanged.
 */
package com.quavanor.house.tools.event;

import com.prinonia.agent.mobile.xf.event.BaseEvent;

public class TempChioseEvent extends BaseEvent {

    public String  data;

    public int type;

    public TempChioseEvent(String data,int type){
        this.data = data;
        this.type = type;
    }

}
