package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * HouseDetailVo: the fields that the screens read and write (JSON names as the fields).
 */
public class HouseDetailVo implements Serializable {

    private String cellName;
    private long houseId;
    private long cellId;
    private int shi;
    private double area;
    private double price;
    private boolean checked;
    private String ownerDetail;
    private String houseAppointInfoVo;
    private int ting;
    private int wei;
    private String huxing;

    public String getCellName() {
        return cellName;
    }

    public void setCellName(String cellName) {
        this.cellName = cellName;
    }

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public long getCellId() {
        return cellId;
    }

    public void setCellId(long cellId) {
        this.cellId = cellId;
    }

    public int getShi() {
        return shi;
    }

    public void setShi(int shi) {
        this.shi = shi;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getOwnerDetail() {
        return ownerDetail;
    }

    public void setOwnerDetail(String ownerDetail) {
        this.ownerDetail = ownerDetail;
    }

    public String getHouseAppointInfoVo() {
        return houseAppointInfoVo;
    }

    public void setHouseAppointInfoVo(String houseAppointInfoVo) {
        this.houseAppointInfoVo = houseAppointInfoVo;
    }

    public int getTing() {
        return ting;
    }

    public void setTing(int ting) {
        this.ting = ting;
    }

    public int getWei() {
        return wei;
    }

    public void setWei(int wei) {
        this.wei = wei;
    }

    public String getHuxing() {
        return huxing;
    }

    public void setHuxing(String huxing) {
        this.huxing = huxing;
    }
}
