package com.prinonia.mobile.esfagent.square.entity;

import java.io.Serializable;

/**
 * Where a square house lies: city, district and section (the names SquareHouseEntity's location
 * carries; SquareLocationVo holds the same place for the detail page under its JSON field names).
 */
public class SquareLocation implements Serializable {

    private long cityId;
    private String cityName;
    private String districtName;
    private String sectionName;

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
