/*
 * Event pairing a HouseInfo with a cell name string; both are public and set once by the
 * constructor.
 */
package com.quavanor.house.tools.event;

import com.quavanor.house.tools.bean.HouseInfo;
import com.prinonia.agent.mobile.xf.event.BaseEvent;

public class ChiosCellEvent extends BaseEvent {
    public HouseInfo info;
    public String cellName;

    public ChiosCellEvent(HouseInfo info, String cellName){
        this.info = info;
        this.cellName = cellName;
    }

}
