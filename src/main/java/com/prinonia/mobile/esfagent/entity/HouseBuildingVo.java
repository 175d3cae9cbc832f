package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;
import java.util.List;

/**
 * HouseBuildingVo: the fields that the screens read and write (JSON names as the fields).
 */
public class HouseBuildingVo implements Serializable {

    private Long buildingId;
    private String buildingName;
    private Integer allFloor;
    private int count;
    private List<UnitDTO> unitList;

    public Long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public Integer getAllFloor() {
        return allFloor;
    }

    public void setAllFloor(Integer allFloor) {
        this.allFloor = allFloor;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<UnitDTO> getUnitList() {
        return unitList;
    }

    public void setUnitList(List<UnitDTO> unitList) {
        this.unitList = unitList;
    }

    /** One unit of the building. */
    public static class UnitDTO implements Serializable {
        private Long unitId;
        private String unitName;

        public Long getUnitId() {
            return unitId;
        }

        public void setUnitId(Long unitId) {
            this.unitId = unitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }
    }
}
