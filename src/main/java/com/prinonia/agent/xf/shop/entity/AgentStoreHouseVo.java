package com.prinonia.agent.xf.shop.entity;

import java.io.Serializable;

/**
 * A new-house project in the agent's shop card (JSON names as the fields): place, picture, unit price and the range of house types and areas.
 */
public class AgentStoreHouseVo implements Serializable {

    private String houseName;
    private String districtName;
    private String sectionName;
    private String houseImage;
    private String unitPrice;
    private String minHouseType;
    private String maxHouseType;
    private String minArea;
    private String maxArea;

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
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

    public String getHouseImage() {
        return houseImage;
    }

    public void setHouseImage(String houseImage) {
        this.houseImage = houseImage;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getMinHouseType() {
        return minHouseType;
    }

    public void setMinHouseType(String minHouseType) {
        this.minHouseType = minHouseType;
    }

    public String getMaxHouseType() {
        return maxHouseType;
    }

    public void setMaxHouseType(String maxHouseType) {
        this.maxHouseType = maxHouseType;
    }

    public String getMinArea() {
        return minArea;
    }

    public void setMinArea(String minArea) {
        this.minArea = minArea;
    }

    public String getMaxArea() {
        return maxArea;
    }

    public void setMaxArea(String maxArea) {
        this.maxArea = maxArea;
    }

}
