/*
 * Holds customer-acquisition statistics that Gson fills from JSON, each field bound to the key
 * named in its @SerializedName, with a plain getter and setter for every field. Most metrics
 * arrive as a value with a reached flag, and some also carry a gap or a standard. Nothing in the
 * class computes one part of a metric from another, so the three parts of a group stay whatever
 * the payload or the setters put there.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

public class EsfGetCustomerVo extends BaseVo {


    /**
     * Primitive fields keep their zero default (0, 0.0f or false) when the key is missing from the
     * JSON, so a missing metric reads the same as a real zero.
     */
    @SerializedName("getCustomersNum")
    private int getCustomersNum;//获取客源数
    @SerializedName("getCustomersAbility")
    private float getCustomersAbility;//接客能力
    /**
     * The on-sale group is three independent values: onSaleReached is not derived from onSale and
     * onSaleGap, so changing one through its setter leaves the other two as they were.
     */
    @SerializedName("onSaleReached")
    private boolean onSaleReached;
    @SerializedName("onSale")
    private int onSale;
    @SerializedName("onSaleGap")
    private int onSaleGap;
    @SerializedName("withPicReached")
    private boolean withPicReached;
    @SerializedName("withPic")
    private int withPic;
    @SerializedName("withPicGap")
    private int withPicGap;
    /**
     * personalData is a float with no gap field, unlike the on-sale and with-picture groups, which
     * each pair an int count with an int gap.
     */
    @SerializedName("personalDataReached")
    private boolean personalDataReached;
    @SerializedName("personalData")
    private float personalData;
    @SerializedName("responseSpeedReached")
    private boolean responseSpeedReached;//响应达标与否
    @SerializedName("responseSpeed")
    private float responseSpeed;//平均响应速度
    /**
     * Response speed pairs its measured value with responseSpeedStandards instead of a gap; all
     * three are stored as received and are never compared in this class.
     */
    @SerializedName("responseSpeedStandards")
    private float responseSpeedStandards;//响应指标
    public int getGetCustomersNum() {
        return getCustomersNum;
    }

    public void setGetCustomersNum(int getCustomersNum) {
        this.getCustomersNum = getCustomersNum;
    }

    public float getGetCustomersAbility() {
        return getCustomersAbility;
    }

    public void setGetCustomersAbility(float getCustomersAbility) {
        this.getCustomersAbility = getCustomersAbility;
    }



    public boolean isOnSaleReached() {
        return onSaleReached;
    }
    public void setOnSaleReached(boolean onSaleReached) {
        this.onSaleReached = onSaleReached;
    }

    public int getOnSale() {
        return onSale;
    }

    public void setOnSale(int onSale) {
        this.onSale = onSale;
    }

    public int getOnSaleGap() {
        return onSaleGap;
    }

    public void setOnSaleGap(int onSaleGap) {
        this.onSaleGap = onSaleGap;
    }

    public boolean isWithPicReached() {
        return withPicReached;
    }

    public void setWithPicReached(boolean withPicReached) {
        this.withPicReached = withPicReached;
    }

    public int getWithPic() {
        return withPic;
    }

    public void setWithPic(int withPic) {
        this.withPic = withPic;
    }

    public int getWithPicGap() {
        return withPicGap;
    }

    public void setWithPicGap(int withPicGap) {
        this.withPicGap = withPicGap;
    }

    public boolean isPersonalDataReached() {
        return personalDataReached;
    }

    public void setPersonalDataReached(boolean personalDataReached) {
        this.personalDataReached = personalDataReached;
    }

    public float getPersonalData() {
        return personalData;
    }

    public void setPersonalData(float personalData) {
        this.personalData = personalData;
    }

    public boolean isResponseSpeedReached() {
        return responseSpeedReached;
    }

    public void setResponseSpeedReached(boolean responseSpeedReached) {
        this.responseSpeedReached = responseSpeedReached;
    }

    public float getResponseSpeed() {
        return responseSpeed;
    }

    public void setResponseSpeed(float responseSpeed) {
        this.responseSpeed = responseSpeed;
    }

    public float getResponseSpeedStandards() {
        return responseSpeedStandards;
    }

    public void setResponseSpeedStandards(float responseSpeedStandards) {
        this.responseSpeedStandards = responseSpeedStandards;
    }
}
