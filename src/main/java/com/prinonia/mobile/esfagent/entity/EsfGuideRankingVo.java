/*
 * Holds one row of a guide-success ranking as Gson deserializes it, with a plain getter and setter
 * for each field.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

public class EsfGuideRankingVo extends BaseVo {
    /**
     * rank is stored as received; nothing here checks it against guideSuccessCount or any other
     * row.
     */
    @SerializedName("rank")
    private int rank;
    @SerializedName("agentId")
    private long agentId;
    @SerializedName("guideSuccessCount")
    private int guideSuccessCount;
    /**
     * The keys headPic and name feed agentAvatar and agentName, so field names and keys differ,
     * and the accessors follow the field names.
     */
    @SerializedName("headPic")
    private String agentAvatar;
    @SerializedName("name")
    private String agentName;

    public long getAgentId() {
        return agentId;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    public int getGuideSuccessCount() {
        return guideSuccessCount;
    }

    public void setGuideSuccessCount(int guideSuccessCount) {
        this.guideSuccessCount = guideSuccessCount;
    }

    public String getAgentAvatar() {
        return agentAvatar;
    }

    public void setAgentAvatar(String agentAvatar) {
        this.agentAvatar = agentAvatar;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
