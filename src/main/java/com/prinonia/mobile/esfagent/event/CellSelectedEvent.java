/*
 * Mutable holder that passes a selected cell, address, building, unit, floor numbers and room as
 * one event object. Every field is public, so receivers can read them directly; only cellVo and
 * addressVo also have a getter and setter. The no-argument constructor leaves every field null,
 * and the full constructor accepts null for each argument, so receivers must check each field
 * before use.
 */
package com.prinonia.mobile.esfagent.event;

import android.support.annotation.Nullable;

import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.mobile.esfagent.entity.HouseBuildingVo;
import com.prinonia.mobile.esfagent.entity.HouseFloorAndDoorInfoVo;

public class CellSelectedEvent {

    public HouseFloorAndDoorInfoVo.Room roomVo;

    public CellVo cellVo;

    public CellVo.CellAddress addressVo;

    public HouseBuildingVo buildingVo;

    public HouseBuildingVo.UnitDTO unitVo;

    /**
     * onFloor and floorCount are boxed Integers so they can hold null, as the constructor allows.
     */
    public Integer onFloor;

    public Integer floorCount;


    public CellSelectedEvent() {

    }

    public CellSelectedEvent(@Nullable CellVo cellVo,
                             @Nullable CellVo.CellAddress addressVo,
                             @Nullable HouseBuildingVo buildingVo,
                             @Nullable HouseBuildingVo.UnitDTO unitVo,
                             @Nullable Integer onFloor,
                             @Nullable Integer floorCount,
                             @Nullable HouseFloorAndDoorInfoVo.Room roomVo) {
        this.cellVo = cellVo;
        this.addressVo = addressVo;
        this.buildingVo = buildingVo;
        this.unitVo = unitVo;
        this.onFloor = onFloor;
        this.floorCount = floorCount;
        this.roomVo = roomVo;
    }

    public CellVo getCellVo() {
        return cellVo;
    }

    public void setCellVo(CellVo cellVo) {
        this.cellVo = cellVo;
    }

    public CellVo.CellAddress getAddressVo() {
        return addressVo;
    }

    public void setAddressVo(CellVo.CellAddress addressVo) {
        this.addressVo = addressVo;
    }
}
