/*
 * Carries the list read from "houseList" and the count read from "onsaleCnt". The getter returns
 * the stored list reference itself, which stays null when the key is missing.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EsfMainVo extends BaseVo {
    @SerializedName("houseList")
    private List<MultiHouseVo> houseList;

    @SerializedName("onsaleCnt")
    private int onsaleCnt;

    public List<MultiHouseVo> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<MultiHouseVo> houseList) {
        this.houseList = houseList;
    }

    public int getOnsaleCnt() {
        return onsaleCnt;
    }

    public void setOnsaleCnt(int onsaleCnt) {
        this.onsaleCnt = onsaleCnt;
    }
}
