package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * EsfUserProfileHistoryVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfUserProfileHistoryVo implements Serializable {

    private long createTime;
    private String eventName;
    private EsfUserProfileHistorySubscribeVo profileHistoryDetailDTO;
    private int eventType;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public EsfUserProfileHistorySubscribeVo getProfileHistoryDetailDTO() {
        return profileHistoryDetailDTO;
    }

    public void setProfileHistoryDetailDTO(EsfUserProfileHistorySubscribeVo profileHistoryDetailDTO) {
        this.profileHistoryDetailDTO = profileHistoryDetailDTO;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
