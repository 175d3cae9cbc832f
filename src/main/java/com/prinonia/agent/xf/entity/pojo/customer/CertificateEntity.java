/*
 * Serializable bean that holds one guide record's id, time string, list of certificate URLs and
 * remark, using private fields with plain getters and setters.
 */
package com.prinonia.agent.xf.entity.pojo.customer;

import java.io.Serializable;
import java.util.List;

public class CertificateEntity implements Serializable {
    private int guideId;
    private String guideTime;
    private List<String> certUrlList;
    private String remark;

    public int getGuideId() {
        return guideId;
    }

    public void setGuideId(int guideId) {
        this.guideId = guideId;
    }

    public String getGuideTime() {
        return guideTime;
    }

    public void setGuideTime(String guideTime) {
        this.guideTime = guideTime;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this entity;
     * it is null until set.
     */
    public List<String> getCertUrlList() {
        return certUrlList;
    }

    /**
     * Keeps the given reference as is, with no copy made.
     */
    public void setCertUrlList(List<String> certUrlList) {
        this.certUrlList = certUrlList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
