/*
 * Gson model carrying two counts, read from the keys agreeCount and appointAll. A missing key
 * leaves 0.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

public class EsfHouseAppointInfoVo extends BaseVo {

    @SerializedName("agreeCount")
    private int agreeCount;
    @SerializedName("appointAll")
    private int appointAll;

    public int getAgreeCount() {
        return agreeCount;
    }

    public void setAgreeCount(int agreeCount) {
        this.agreeCount = agreeCount;
    }

    public int getAppointAll() {
        return appointAll;
    }

    public void setAppointAll(int appointAll) {
        this.appointAll = appointAll;
    }
}
