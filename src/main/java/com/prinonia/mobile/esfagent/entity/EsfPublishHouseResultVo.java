/*
 * Carries the fields Gson reads from a publish-house result: an int day count and an int type, a
 * tips string, a boolean flag, and the ids of the house and the linkman.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

public class EsfPublishHouseResultVo extends BaseVo {
    @SerializedName("protectDays")
    private int protectDays;

    @SerializedName("addHouseType")
    private int addHouseType;

    /**
     * tips is the only reference-typed field here, so it is the one that can be null when the
     * response omits it.
     */
    @SerializedName("tips")
    private String tips;

    @SerializedName("houseId")
    private long houseId;

    /**
     * The getter is named isEsfKdd while the JSON key stays esfKdd; an absent key leaves false,
     * just as absent int and long keys leave 0.
     */
    @SerializedName("esfKdd")
    private boolean esfKdd;

    @SerializedName("linkmanId")
    private long linkmanId;

    public int getProtectDays() {
        return protectDays;
    }

    public void setProtectDays(int protectDays) {
        this.protectDays = protectDays;
    }

    public int getAddHouseType() {
        return addHouseType;
    }

    public void setAddHouseType(int addHouseType) {
        this.addHouseType = addHouseType;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public boolean isEsfKdd() {
        return esfKdd;
    }

    public void setEsfKdd(boolean esfKdd) {
        this.esfKdd = esfKdd;
    }

    public long getLinkmanId() {
        return linkmanId;
    }

    public void setLinkmanId(long linkmanId) {
        this.linkmanId = linkmanId;
    }
}
