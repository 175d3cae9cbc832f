/*
 * Bus message for a finished choice. It carries the type code (2 cell, 3 house, other building, as
 * in CellOrHouseSimpleItemEvent) and the chosen entity. Both are set once and exposed read-only.
 */
package com.prinonia.agent.xf.video.eventbus;

import com.prinonia.agent.xf.entity.pojo.house.CellOrHouseSimpleEntity;

public class ChooseHouseFinishBusEvent {

    /**
     * 选择房源类型
     */
    private int type;

    private CellOrHouseSimpleEntity entity;

    public ChooseHouseFinishBusEvent(int type, CellOrHouseSimpleEntity entity) {
        this.type = type;
        this.entity = entity;
    }

    public int getType() {
        return type;
    }

    public CellOrHouseSimpleEntity getEntity() {
        return entity;
    }
}
