/*
 * Wraps one of three source objects, a HouseListView, a CellVo or a HouseDetailVo, in a common id,
 * name and description so they can share one list. Each constructor fills those three fields from
 * its source, keeps that source for the matching getter, and leaves the other two source
 * references null. clearUiParams gives back a copy reduced to the three common fields.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import android.text.TextUtils;

import com.prinonia.agent.xf.entity.pojo.HouseListView;

import java.io.Serializable;

/**
 * 通用的楼盘名称和新房名称
 *
 */

public class CellOrHouseSimpleEntity implements Serializable {

    public long relatedId;
    public String name;
    public String desc;
    public boolean needHightLight = false;
    public String keyword;

    HouseListView xfHouseVo;
    CellVo cellVo;
    HouseDetailVo esfHouseVo;

    public CellOrHouseSimpleEntity() {

    }

    public CellOrHouseSimpleEntity(HouseListView xfHouseVo) {
        this.relatedId = xfHouseVo.getProjectId();
        this.name = xfHouseVo.getHouseName();
        this.desc = xfHouseVo.getAddr();
        this.xfHouseVo = xfHouseVo;
    }

    public CellOrHouseSimpleEntity(CellVo cellVo) {
        this.relatedId = cellVo.getCellId();
        this.name = cellVo.getCellName();
        this.desc = cellVo.getAddressString();
        this.cellVo = cellVo;
    }

    /**
     * The description joins huxing and area and leaves out each part when it is empty or zero:
     * huxing "A" with area zero gives "A ", and empty huxing with area zero gives "".
     */
    public CellOrHouseSimpleEntity(HouseDetailVo esfHouseVo) {
        this.relatedId = esfHouseVo.getHouseId();
        this.name = esfHouseVo.getHouseName();
        String huxing = TextUtils.isEmpty(esfHouseVo.getHuxing()) ? "" : esfHouseVo.getHuxing() + " ";
        String area = esfHouseVo.getArea() == 0 ? "" : esfHouseVo.getArea() + "㎡";
        this.desc = huxing + area;
        this.esfHouseVo = esfHouseVo;
    }

    /**
     * Returns a new object holding only relatedId, name and desc, so needHightLight goes back to
     * false and keyword and all three source objects are null.
     */
    public CellOrHouseSimpleEntity clearUiParams() {
        CellOrHouseSimpleEntity entity = new CellOrHouseSimpleEntity();
        entity.relatedId = this.relatedId;
        entity.name = this.name;
        entity.desc = this.desc;

        return entity;
    }

    public CellVo getCellVo() {
        return cellVo;
    }

    public HouseListView getXfHouseVo() {
        return xfHouseVo;
    }

    public HouseDetailVo getEsfHouseVo() {
        return esfHouseVo;
    }
}
