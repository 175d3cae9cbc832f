/*
 * Guide detail mapped by Gson, holding an agent, customer and guide id and creation and
 * first-guide times. Each time is kept both as a long and as a ready-made string, and the class
 * also holds two status fields, a house count, the guided houses and a remark. Every field has a
 * plain getter and setter. The paired values are stored independently, so nothing here keeps them
 * consistent.
 */
package com.prinonia.agent.xf.entity.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 报备详情Vo
 */
public class EsfGuideVo extends BaseVo{

    @SerializedName("agentId")
    private long agentId;
    /**
     * createTime and createTimeString come as separate keys; neither is derived from the other.
     */
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("createTimeString")
    private String createTimeString;
    @SerializedName("customerId")
    private long customerId;
    @SerializedName("guideId")
    private long guideId; /*报备Id*/
    /**
     * status holds the int code and guideStatus a separate text; nothing in this class ties the
     * two together.
     */
    @SerializedName("status")
    private int status;  /*报备状态 1 待审核 2 审核通过 3 审核未过*/
    /**
     * 报备状态描述
     * 报备状态:1 未生效;2 已生效;3 已过期:4 已无效
     */
    @SerializedName("guideStatus")
    private String guideStatus;    /*报备状态*/
    /*报备房源数量*/
    @SerializedName("houseCount")
    private int houseCount;
    /*首个报备房源来源时间*/
    @SerializedName("guideTime")
    private long guideTime;
    /*首个报备房源来源时间描述*/
    @SerializedName("guideTimeString")
    private String guideTimeString;
    /*报备房源详情*/
    @SerializedName("guideEstate")
    private List<EsfGuideHouseVo> guideHouseList;
    /**
     * 报备关联的备注
     */
    @SerializedName("remark")
    private String remark;

    public long getAgentId() {
        return agentId;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    /**
     * Returns 0 when the key was absent.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeString() {
        return createTimeString;
    }

    public void setCreateTimeString(String createTimeString) {
        this.createTimeString = createTimeString;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public long getGuideId() {
        return guideId;
    }

    public void setGuideId(long guideId) {
        this.guideId = guideId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGuideStatus() {
        return guideStatus;
    }

    public void setGuideStatus(String guideStatus) {
        this.guideStatus = guideStatus;
    }

    /**
     * houseCount is stored on its own and is not checked against the size of guideHouseList.
     */
    public int getHouseCount() {
        return houseCount;
    }

    public void setHouseCount(int houseCount) {
        this.houseCount = houseCount;
    }

    /**
     * guideTime is read alongside guideTimeString; each comes from its own key.
     */
    public long getGuideTime() {
        return guideTime;
    }

    public void setGuideTime(long guideTime) {
        this.guideTime = guideTime;
    }

    public String getGuideTimeString() {
        return guideTimeString;
    }

    public void setGuideTimeString(String guideTimeString) {
        this.guideTimeString = guideTimeString;
    }

    /**
     * Filled from the JSON key guideEstate rather than guideHouseList. Returns the stored list
     * itself, or null when absent.
     */
    public List<EsfGuideHouseVo> getGuideHouseList() {
        return guideHouseList;
    }

    public void setGuideHouseList(List<EsfGuideHouseVo> guideHouseList) {
        this.guideHouseList = guideHouseList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
