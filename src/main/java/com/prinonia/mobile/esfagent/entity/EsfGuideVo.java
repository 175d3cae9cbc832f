/*
 * Gson model of one guide record, read from JSON keys through @SerializedName. It holds agent,
 * customer and guide ids; times both as longs and as ready-made strings; a numeric status and a
 * text guideStatus; a house count; a remark; and a list of houses. EsfUserProfileHeadVo holds a
 * list of these. Nothing is derived: every value arrives from its own key, and missing keys leave
 * 0 or null.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;
import com.prinonia.agent.xf.entity.pojo.EsfGuideHouseVo;

import java.util.List;

/**
 * <p/>
 * 功能描述：带看详情实体类
 */
public class EsfGuideVo extends BaseVo {

    @SerializedName("agentId")
    private long agentId;
    /**
     * createTime and createTimeString come from separate keys, so setting one does not update the
     * other. The same holds for guideTime and guideTimeString.
     */
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("createTimeString")
    private String createTimeString;
    @SerializedName("customerId")
    private long customerId;
    @SerializedName("guideId")
    private long guideId;
    /**
     * Independent of the guideStatus string; the two are parsed from different keys and are not
     * reconciled here.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("guideStatus")
    private String guideStatus;
    /**
     * Not computed from guideHouseList, so it may differ from that list's size.
     */
    @SerializedName("houseCount")
    private int houseCount;
    @SerializedName("guideTime")
    private long guideTime;
    @SerializedName("guideTimeString")
    private String guideTimeString;
    @SerializedName("remark")
    private String remark;
    /**
     * The JSON key guideEstate differs from the field name. Renaming the field leaves parsing
     * unchanged as long as the annotation stays. The list is null when the key is absent.
     */
    @SerializedName("guideEstate")
    private List<EsfGuideHouseVo> guideHouseList;

    public long getAgentId() {
        return agentId;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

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

    public int getHouseCount() {
        return houseCount;
    }

    public void setHouseCount(int houseCount) {
        this.houseCount = houseCount;
    }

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
