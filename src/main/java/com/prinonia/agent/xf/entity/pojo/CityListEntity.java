/*
 * Groups three CityEntity lists: all cities, hot cities and nearby cities.
 */
package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;
import java.util.List;

public class CityListEntity implements Serializable {

    public List<CityEntity> cities;
    public List<CityEntity> hotCities;
    public List<CityEntity> nearbyCities;
}
