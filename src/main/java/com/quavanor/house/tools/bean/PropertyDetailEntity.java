/*
 * Serializable listing record with owner, location, layout, price and photo fields. Unlike
 * PortPropertyDetailEntity it does not override equals or hashCode, so two instances compare by
 * reference even when houseId matches; isSelect and added are plain mutable flags.
 */
package com.quavanor.house.tools.bean;

import java.io.Serializable;
import java.util.List;

public class PropertyDetailEntity implements Serializable {

    public long houseId;
    public int newlyAdd;
    public String subheading;
    public String price;
    public String orientation;
    public String cellName;
    public String sectionName;
    public String districtName;
    public String ownerName;
    public String ownerPhone;
    public String ownerPortrait;
    public int houseRooms;
    public int houseHalls;
    public String livingArea;
    public int viewCount;
    public String addTime;
    public String totalPrice;
    public String updateTime;
    public boolean isSelect,added;
    public String cityName;
    public long cityId;
    public long districtId;
    public List<PhotoInfo> photoList;
    public String houseTitle;
    public String houseDesc;
    //总楼层
    public int totolFloors;
    //房间所在楼层
    public int floors;
    //卫生间数
    public int houseToilets;
    public String address;
    public long sectionId;
    public String dataSource;
}
