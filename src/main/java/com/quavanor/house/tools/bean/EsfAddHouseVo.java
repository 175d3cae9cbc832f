package com.quavanor.house.tools.bean;

import java.io.Serializable;

/**
 * An owner house as the second-hand listing form reads it (its JSON names), filled from a HouseInfo
 * so that publishing the house there starts with what is already known.
 */
public class EsfAddHouseVo implements Serializable {
    private String cellName;
    private String addressName;
    private String buildingNo;
    private String roomNo;
    private Integer shi;
    private Integer ting;
    private Integer wei;
    private Double price;
    private Double area;
    private Integer onFloor;
    private Integer allFloor;
    private String buildingYear;
    private Integer decoration;
    private String headLine;
    private String description;
    private String linkman;
    private String linkmanPhone;

    /** Copies the house's place, rooms, floors, size, price, texts and owner; null leaves all unset. */
    public void initHouseInfo(HouseInfo info) {
        if (info == null) {
            return;
        }
        cellName = info.getCellName();
        addressName = info.getAddress();
        buildingNo = info.getBuildingNo();
        roomNo = info.getHouseNo();
        shi = info.getHouseRooms();
        ting = info.getHouseHalls();
        wei = info.getHouseToilets();
        onFloor = info.getFloors();
        allFloor = info.getTotalFloors();
        buildingYear = info.getBuildingTime();
        decoration = info.getDecoration();
        headLine = info.getHouseTitle();
        description = info.getHouseDesc();
        linkman = info.getOwnerName();
        linkmanPhone = info.getOwnerPhone();
        price = toDouble(info.getTotalPrice());
        area = toDouble(info.getLivingArea());
    }

    private static Double toDouble(String s) {
        try {
            return s == null || s.trim().isEmpty() ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public String getCellName() {
        return cellName;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getBuildingNo() {
        return buildingNo;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public Integer getShi() {
        return shi;
    }

    public Integer getTing() {
        return ting;
    }

    public Integer getWei() {
        return wei;
    }

    public Double getPrice() {
        return price;
    }

    public Double getArea() {
        return area;
    }

    public Integer getOnFloor() {
        return onFloor;
    }

    public Integer getAllFloor() {
        return allFloor;
    }

    public String getBuildingYear() {
        return buildingYear;
    }

    public Integer getDecoration() {
        return decoration;
    }

    public String getHeadLine() {
        return headLine;
    }

    public String getDescription() {
        return description;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLinkmanPhone() {
        return linkmanPhone;
    }
}
