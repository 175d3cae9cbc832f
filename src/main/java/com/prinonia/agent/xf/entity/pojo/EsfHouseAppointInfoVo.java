/*
 * Gson-mapped pair of int counts, agreeCount and appointAll. Each reads 0 when its key is missing,
 * and no relation between them is checked here.
 */
package com.prinonia.agent.xf.entity.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * 通知经纪人成功返回
 */
public class EsfHouseAppointInfoVo extends BaseVo{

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
