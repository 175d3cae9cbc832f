/*
 * Gson model of a house detail response. It combines the house itself and its id with an agent
 * score, a conversation id, follow records, a viewing log and a price change history. Each field
 * is filled from the JSON key named in its @SerializedName. A missing key leaves the field's
 * default: 0 for the numbers and null for the strings, objects and lists. There is no logic beyond
 * the accessors.
 */
package com.prinonia.mobile.esfagent.entity;

import com.prinonia.mobile.esfagent.entity.house.HouseLookRecordsVo;
import com.prinonia.mobile.esfagent.entity.house.HouseRecordsListVo;
import com.google.gson.annotations.SerializedName;
import com.prinonia.agent.xf.entity.pojo.house.EsfHousePriceChangeHistoryVo;

import java.util.List;

public class EsfFinalHouseDetailVo extends BaseVo {

    /**
     * A missing key reads as 0, which cannot be told apart from a real score of 0.
     */
    @SerializedName("agentScore")
    private int agentScore;
    @SerializedName("conversationId")
    private String conversationId;
    @SerializedName("houseFollowResp")
    private FollowVo houseFollowResp;
    /**
     * Gson reads the HouseLookRecordsVo type argument from this field's declared generic type when
     * it builds the wrapper.
     */
    @SerializedName("houseGuideLog")
    private HouseRecordsListVo<HouseLookRecordsVo> houseGuideLog;
    @SerializedName("priceChangeLog")
    private List<EsfHousePriceChangeHistoryVo> priceChangeLog;
    @SerializedName("houseDetail")
    private HouseDetailVo houseDetail;
    /**
     * Parsed from its own key, separately from houseDetail; nothing here keeps the two in step.
     */
    @SerializedName("houseId")
    private long houseId;

    public HouseRecordsListVo<HouseLookRecordsVo> getHouseGuideLog() {
        return houseGuideLog;
    }

    public void setHouseGuideLog(HouseRecordsListVo<HouseLookRecordsVo> houseGuideLog) {
        this.houseGuideLog = houseGuideLog;
    }

    public List<EsfHousePriceChangeHistoryVo> getPriceChangeLog() {
        return priceChangeLog;
    }

    public void setPriceChangeLog(List<EsfHousePriceChangeHistoryVo> priceChangeLog) {
        this.priceChangeLog = priceChangeLog;
    }

    public FollowVo getHouseFollowResp() {
        return houseFollowResp;
    }

    public void setHouseFollowResp(FollowVo houseFollowResp) {
        this.houseFollowResp = houseFollowResp;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public int getAgentScore() {
        return agentScore;
    }

    public void setAgentScore(int agentScore) {
        this.agentScore = agentScore;
    }

    public HouseDetailVo getHouseDetail() {
        return houseDetail;
    }

    public void setHouseDetail(HouseDetailVo houseDetail) {
        this.houseDetail = houseDetail;
    }

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }
}
