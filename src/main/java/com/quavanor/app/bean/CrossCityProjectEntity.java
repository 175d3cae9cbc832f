/*
 * Cross-city results: a list of houses and a list of per-city stats.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

public class CrossCityProjectEntity implements Serializable {

    public List<CrossCityProjectHouseEntity> houses;
    public List<CrossCityProjectCityEntity> stats;
}
