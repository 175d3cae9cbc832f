/*
 * Reports whether a customer can be contacted, with the customer id, login state, appointment
 * status, a connect flag and a remark.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

public class EsfCustomerCallableVo extends BaseVo {
    @SerializedName("custId")
    private long mCustomerId;
    /**
     * The JSON key login maps to mCustomerLogined, read through isCustomerLogined. A missing key
     * gives false.
     */
    @SerializedName("login")
    private boolean mCustomerLogined;
    /**
     * appointStatus is long here, while EsfCustomerAppointVo keeps its status as int. When the two
     * are compared, Java widens the int, so equal codes still compare equal.
     */
    @SerializedName("appointStatus")
    private long mAppointStatus;
    /**
     * Primitive boolean, so a response without connectFlag yields false.
     */
    @SerializedName("connectFlag")//connectFlag true 可以联系经纪人，false，不可以
    private boolean mConnectFlag;
    @SerializedName("remark")
    private String remark;//联系异常提示

    public long getAppointStatus() {
        return mAppointStatus;
    }

    public void setAppointStatus(long mAppointStatus) {
        this.mAppointStatus = mAppointStatus;
    }

    public boolean isConnectFlag() {
        return mConnectFlag;
    }

    public void setConnectFlag(boolean mConnectFlag) {
        this.mConnectFlag = mConnectFlag;
    }

    public long getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(long mCustomerId) {
        this.mCustomerId = mCustomerId;
    }

    public boolean isCustomerLogined() {
        return mCustomerLogined;
    }

    public void setCustomerLogined(boolean mCustomerLogined) {
        this.mCustomerLogined = mCustomerLogined;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
