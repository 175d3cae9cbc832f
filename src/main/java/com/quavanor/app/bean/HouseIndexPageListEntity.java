/*
 * Serializable payload for an index page that carries two separate lists, new-house items and
 * second-hand house items, each behind its own getter and setter. Neither list is initialized, so
 * both read as null until set.
 */
package com.quavanor.app.bean;

import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.prinonia.mobile.esfagent.entity.EsfHouseItemVo;

import java.io.Serializable;
import java.util.List;

public class HouseIndexPageListEntity implements Serializable {
    private List<HouseListView> newHouses;
    private List<EsfHouseItemVo> secondHouses;

    public List<HouseListView> getNewHouses() {
        return newHouses;
    }

    public void setNewHouses(List<HouseListView> newHouses) {
        this.newHouses = newHouses;
    }

    public List<EsfHouseItemVo> getSecondHouses() {
        return secondHouses;
    }

    public void setSecondHouses(List<EsfHouseItemVo> secondHouses) {
        this.secondHouses = secondHouses;
    }
}
