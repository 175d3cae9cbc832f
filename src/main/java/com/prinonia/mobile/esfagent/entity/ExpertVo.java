package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * ExpertVo: the fields that the screens read and write (JSON names as the fields).
 */
public class ExpertVo implements Serializable {

    private String expertUrl;
    private String expertName;
    private String profileUrl;

    public String getExpertUrl() {
        return expertUrl;
    }

    public void setExpertUrl(String expertUrl) {
        this.expertUrl = expertUrl;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }
}
