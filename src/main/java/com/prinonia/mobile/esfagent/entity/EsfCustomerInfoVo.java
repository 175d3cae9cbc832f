package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The customer of an appointment: the name shown and the user id the call goes to.
 */
public class EsfCustomerInfoVo {
    @SerializedName("name")
    private String name;
    @SerializedName("userId")
    private long userId;

    public String getName() {
        return name;
    }

    public long getUserId() {
        return userId;
    }
}
