package com.prinonia.agent.xf.entity.pojo.kdd;

import java.io.Serializable;

/**
 * What a redeemed coupon code gives (JSON names as the fields); type 1 is a new-house station package.
 */
public class CouponCodeInfo implements Serializable {

    private String name;
    private int type;
    private int stationLimit;
    private int freeClaimLimit;
    private int useableDays;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStationLimit() {
        return stationLimit;
    }

    public void setStationLimit(int stationLimit) {
        this.stationLimit = stationLimit;
    }

    public int getFreeClaimLimit() {
        return freeClaimLimit;
    }

    public void setFreeClaimLimit(int freeClaimLimit) {
        this.freeClaimLimit = freeClaimLimit;
    }

    public int getUseableDays() {
        return useableDays;
    }

    public void setUseableDays(int useableDays) {
        this.useableDays = useableDays;
    }

}
