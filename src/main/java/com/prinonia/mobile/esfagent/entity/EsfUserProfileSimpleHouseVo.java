package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * EsfUserProfileSimpleHouseVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfUserProfileSimpleHouseVo implements Serializable {

    private String coverPic;
    private String cellName;
    private String huxing;
    private int area;
    private int price;

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getCellName() {
        return cellName;
    }

    public void setCellName(String cellName) {
        this.cellName = cellName;
    }

    public String getHuxing() {
        return huxing;
    }

    public void setHuxing(String huxing) {
        this.huxing = huxing;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
