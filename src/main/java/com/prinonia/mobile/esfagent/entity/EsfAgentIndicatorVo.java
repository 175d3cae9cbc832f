/*
 * Holds six activity counters that Gson fills from JSON keys of the same names. The class has
 * plain accessors only and no logic.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Every counter is a primitive int, so a key missing from the JSON leaves 0 and the class cannot
 * tell "not sent" from zero.
 */
public class EsfAgentIndicatorVo extends BaseVo {
    //新建房源条数
    @SerializedName("houseDevCnt")
    private int houseDevCnt;
    //新建客户条数
    @SerializedName("custDevCnt")
    private int custDevCnt;
    //跟进数
    @SerializedName("followCnt")
    private int followCnt;
    //跟进房源数
    @SerializedName("followHouseCnt")
    private int followHouseCnt;
    //跟进客户数
    @SerializedName("followCustCnt")
    private int followCustCnt;
    //带客看房数
    @SerializedName("guideCustCnt")
    private int guideCustCnt;

    /**
     * Nothing here ties followCnt to followHouseCnt or followCustCnt. Each accessor reads or
     * writes only its own field, stored exactly as sent.
     */
    public int getCustDevCnt() {
        return custDevCnt;
    }

    public void setCustDevCnt(int custDevCnt) {
        this.custDevCnt = custDevCnt;
    }

    public int getFollowCnt() {
        return followCnt;
    }

    public void setFollowCnt(int followCnt) {
        this.followCnt = followCnt;
    }

    public int getFollowCustCnt() {
        return followCustCnt;
    }

    public void setFollowCustCnt(int followCustCnt) {
        this.followCustCnt = followCustCnt;
    }

    public int getFollowHouseCnt() {
        return followHouseCnt;
    }

    public void setFollowHouseCnt(int followHouseCnt) {
        this.followHouseCnt = followHouseCnt;
    }

    public int getGuideCustCnt() {
        return guideCustCnt;
    }

    public void setGuideCustCnt(int guideCustCnt) {
        this.guideCustCnt = guideCustCnt;
    }

    public int getHouseDevCnt() {
        return houseDevCnt;
    }

    public void setHouseDevCnt(int houseDevCnt) {
        this.houseDevCnt = houseDevCnt;
    }
}
