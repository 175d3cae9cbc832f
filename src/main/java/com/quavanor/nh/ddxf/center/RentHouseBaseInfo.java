package com.quavanor.nh.ddxf.center;

import java.io.Serializable;

/**
 * One rent house in a list: its ids, title, place, size and the lowest monthly rent and commission text shown on the row.
 */
public class RentHouseBaseInfo implements Serializable {
    private long houseId;
    private long itemId;
    private String title;
    private String thumbnail;
    private String area;
    private String floorDesc;
    private String face;
    private String district;
    private String section;
    private String distance;
    private String minMonthlyRentCash;
    private String commissionDesc;

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getFloorDesc() {
        return floorDesc;
    }

    public void setFloorDesc(String floorDesc) {
        this.floorDesc = floorDesc;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMinMonthlyRentCash() {
        return minMonthlyRentCash;
    }

    public void setMinMonthlyRentCash(String minMonthlyRentCash) {
        this.minMonthlyRentCash = minMonthlyRentCash;
    }

    public String getCommissionDesc() {
        return commissionDesc;
    }

    public void setCommissionDesc(String commissionDesc) {
        this.commissionDesc = commissionDesc;
    }
}
