package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * EsfAgentChangeRecordVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfAgentChangeRecordVo implements Serializable {

    private String agentName;
    private long changeTime;
    private String reason;

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public long getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(long changeTime) {
        this.changeTime = changeTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
