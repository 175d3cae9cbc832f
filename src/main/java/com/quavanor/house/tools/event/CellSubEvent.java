/*
 * Event carrying a list of AttentionCellEntity objects in the public data field, stored by
 * reference as passed.
 */
package com.quavanor.house.tools.event;

import com.quavanor.house.tools.bean.AttentionCellEntity;
import com.prinonia.agent.mobile.xf.event.BaseEvent;

import java.util.List;

public class CellSubEvent  extends BaseEvent {

    public List<AttentionCellEntity> data;

    public CellSubEvent (List<AttentionCellEntity> data){
        this.data = data;
    }
}
