/*
 * One city entry with a house count and a type; the type defaults to 0, and the only constructor
 * sets it together with cityName.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;

public class CrossCityProjectCityEntity implements Serializable {
    public int cityId;
    public String cityName;
    public int houseCount;
    public int type = 0;

    public CrossCityProjectCityEntity(String cityName, int type) {
        this.cityName = cityName;
        this.type = type;
    }
}
