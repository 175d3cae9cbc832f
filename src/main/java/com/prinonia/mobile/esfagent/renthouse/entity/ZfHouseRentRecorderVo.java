package com.prinonia.mobile.esfagent.renthouse.entity;

import java.io.Serializable;

/**
 * ZfHouseRentRecorderVo: the fields that the screens read and write (JSON names as the fields).
 */
public class ZfHouseRentRecorderVo implements Serializable {

    private String agentName;
    private String storeName;
    private String callPhone;
    private String avatarUrl;

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCallPhone() {
        return callPhone;
    }

    public void setCallPhone(String callPhone) {
        this.callPhone = callPhone;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
