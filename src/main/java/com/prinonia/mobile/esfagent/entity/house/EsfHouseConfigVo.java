package com.prinonia.mobile.esfagent.entity.house;

import java.io.Serializable;

/**
 * EsfHouseConfigVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfHouseConfigVo implements Serializable {

    private String name;
    private String count;
    private int houseSearchType;
    public static final int HOUSE_TYPE_MAINTAIN = 3;
    public static final int HOUSE_TYPE_GEOPONICS = 4;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getHouseSearchType() {
        return houseSearchType;
    }

    public void setHouseSearchType(int houseSearchType) {
        this.houseSearchType = houseSearchType;
    }
}
