package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;
import java.util.List;

/**
 * TakeLookVoNew: the fields that the screens read and write (JSON names as the fields).
 */
public class TakeLookVoNew implements Serializable {

    private long apCustId;
    private long guideTime;
    private String remark;
    private String name;
    private String mobile;
    private List<Long> houseIdList;

    public long getApCustId() {
        return apCustId;
    }

    public void setApCustId(long apCustId) {
        this.apCustId = apCustId;
    }

    public long getGuideTime() {
        return guideTime;
    }

    public void setGuideTime(long guideTime) {
        this.guideTime = guideTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public List<Long> getHouseIdList() {
        return houseIdList;
    }

    public void setHouseIdList(List<Long> houseIdList) {
        this.houseIdList = houseIdList;
    }
}
