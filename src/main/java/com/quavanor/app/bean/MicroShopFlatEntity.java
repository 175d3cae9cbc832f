package com.quavanor.app.bean;

import java.io.Serializable;

/**
 * 微店房源
 */
public class MicroShopFlatEntity implements Serializable {

    public int flatId;//房源id
    public String flatName;//房源名称
    public String flatType;//房源户型
    public int saleCount;//动销
    /**
     * Price and area are doubles here, unlike the int and String used in FlatDetailEntity.
     */
    public double flatPrice;//单价
    public String districtName;//商圈
    public String houseName;//楼栋名称
    public String cover;//封面
    public double flatArea;//房源面积
    public String flatCoupon;
    public int recentSales;

}
