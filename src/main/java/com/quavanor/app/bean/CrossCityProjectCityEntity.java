/*
 * City or tag entry; the constructor sets only name and type, so houseCount and cityId start at 0
 * and the default type of 0 is always overwritten.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class CrossCityProjectCityEntity implements Serializable {

    public String cityName;
    public int houseCount;
    public int type = 0;  // 0: tag; 1: cityName
    public int cityId;

    public CrossCityProjectCityEntity(String cityName, int type) {
        this.cityName = cityName;
        this.type = type;
    }
}
