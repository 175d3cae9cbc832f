package com.prinonia.agent.xf.shop.entity;

import java.io.Serializable;

/**
 * A house a shop visitor looked at (JSON names as the fields): the house with its position, and the visitor's position and time (currUnix, updateTime in milliseconds); sourceType 1 is a new-house project.
 */
public class CustRecordInfoVo implements Serializable {

    private Integer sourceType;
    /** The house's cover picture url. */
    private String coverImage;
    /** The house as the list shows it (e.g. estate and flat). */
    private String displayName;
    private java.util.List<String> tags;
    private String flatName;
    private String districtName;
    private String sectionName;
    private String area;
    private String totalPrice;
    private String unitPrice;
    private String houseMapLat;
    private String houseMapLng;
    private String currLatitude;
    private String currLongitude;
    private long currUnix;
    private Long updateTime;

    public String getCoverImage() {
        return coverImage;
    }

    public String getDisplayName() {
        return displayName;
    }

    public java.util.List<String> getTags() {
        return tags;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public String getFlatName() {
        return flatName;
    }

    public void setFlatName(String flatName) {
        this.flatName = flatName;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getHouseMapLat() {
        return houseMapLat;
    }

    public void setHouseMapLat(String houseMapLat) {
        this.houseMapLat = houseMapLat;
    }

    public String getHouseMapLng() {
        return houseMapLng;
    }

    public void setHouseMapLng(String houseMapLng) {
        this.houseMapLng = houseMapLng;
    }

    public String getCurrLatitude() {
        return currLatitude;
    }

    public void setCurrLatitude(String currLatitude) {
        this.currLatitude = currLatitude;
    }

    public String getCurrLongitude() {
        return currLongitude;
    }

    public void setCurrLongitude(String currLongitude) {
        this.currLongitude = currLongitude;
    }

    public long getCurrUnix() {
        return currUnix;
    }

    public void setCurrUnix(long currUnix) {
        this.currUnix = currUnix;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

}
