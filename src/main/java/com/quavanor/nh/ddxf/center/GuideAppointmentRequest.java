package com.quavanor.nh.ddxf.center;

import java.io.Serializable;

/**
 * Asks for a viewing of a rent house for a customer at a time (applyWatchTime in ms; gender 0 unset, 1 male, 2 female).
 */
public class GuideAppointmentRequest implements Serializable {
    private long houseId;
    private long houseItemId;
    private byte custSource;
    private String name;
    private String mobile;
    private byte gender;
    private long applyWatchTime;

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public long getHouseItemId() {
        return houseItemId;
    }

    public void setHouseItemId(long houseItemId) {
        this.houseItemId = houseItemId;
    }

    public byte getCustSource() {
        return custSource;
    }

    public void setCustSource(byte custSource) {
        this.custSource = custSource;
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

    public byte getGender() {
        return gender;
    }

    public void setGender(byte gender) {
        this.gender = gender;
    }

    public long getApplyWatchTime() {
        return applyWatchTime;
    }

    public void setApplyWatchTime(long applyWatchTime) {
        this.applyWatchTime = applyWatchTime;
    }
}
