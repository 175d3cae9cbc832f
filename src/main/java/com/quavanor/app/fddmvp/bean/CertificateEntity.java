/*
 * Holds one guide certificate: the guide id, guide time string, list of certificate image URLs and
 * a remark, all behind plain getters and setters.
 */
package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 带看凭证dto
 */
public class CertificateEntity implements Serializable{


    /**
     * Kept as an int, unlike the long guideId in ApplicationFormEntity.
     */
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
     * Returns the stored list reference, not a copy.
     */
    public List<String> getCertUrlList() {
        return certUrlList;
    }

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
