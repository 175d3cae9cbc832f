package com.prinonia.mobile.esfagent.renthouse.entity;

import java.io.Serializable;

/**
 * ZfRelatedPersonVo: the fields that the screens read and write (JSON names as the fields).
 */
public class ZfRelatedPersonVo implements Serializable {

    private Long agentId;
    private String agentName;
    private String avatarUrl;
    private String storeName;
    private String promotionTimeString;

    public Long getAgentId() {
        return agentId;
    }

    public void setAgentId(Long agentId) {
        this.agentId = agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getPromotionTimeString() {
        return promotionTimeString;
    }

    public void setPromotionTimeString(String promotionTimeString) {
        this.promotionTimeString = promotionTimeString;
    }
}
