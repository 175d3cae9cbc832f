/*
 * Gson response holding a workEvent string and an agentUrl string from the JSON keys of the same
 * names. Either stays null when its key is absent.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 工作台事件
 */
public class EsfActionEventResponseModelVo extends BaseVo {

    @SerializedName("workEvent")
    private String workEvent;

    @SerializedName("agentUrl")
    private String agentUrl;



    public String getAgentUrl() {
        return agentUrl;
    }

    public void setAgentUrl(String agentUrl) {
        this.agentUrl = agentUrl;
    }

    public String getWorkEvent() {
        return workEvent;
    }

    public void setWorkEvent(String workEvent) {
        this.workEvent = workEvent;
    }
}
