package com.quavanor.nh.ddxf.center;

import java.io.Serializable;

/**
 * The customer of a viewing appointment (gender 1 male, 2 female).
 */
public class CustomerDto implements Serializable {
    private long custId;
    private long saasCustId;
    private String name;
    private String mobile;
    private String displayPhone;
    private Byte gender;

    public long getCustId() {
        return custId;
    }

    public void setCustId(long custId) {
        this.custId = custId;
    }

    public long getSaasCustId() {
        return saasCustId;
    }

    public void setSaasCustId(long saasCustId) {
        this.saasCustId = saasCustId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDisplayPhone() {
        return displayPhone;
    }

    public void setDisplayPhone(String displayPhone) {
        this.displayPhone = displayPhone;
    }

    public Byte getGender() {
        return gender;
    }

    public void setGender(Byte gender) {
        this.gender = gender;
    }
}
