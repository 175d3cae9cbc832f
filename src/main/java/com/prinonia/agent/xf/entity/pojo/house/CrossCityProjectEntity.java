/*
 * Serializable holder that pairs per-city stats with the list of projects.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;
import java.util.List;

public class CrossCityProjectEntity implements Serializable {

    public List<CrossCityProjectCityEntity> stats;
    public List<CrossCityProjectHouseEntity> houses;
}
