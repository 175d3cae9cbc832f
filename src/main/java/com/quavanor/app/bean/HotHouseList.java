/*
 * Wraps a list of activity houses behind a getter and setter.
 */
package com.quavanor.app.bean;

import java.util.List;

public class HotHouseList {
    private List<ActivityHouse> houseList;

    public List<ActivityHouse> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<ActivityHouse> houseList) {
        this.houseList = houseList;
    }
}
