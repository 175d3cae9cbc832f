/*
 * Gson-mapped record of one customer viewing appointment, keyed by guide, customer and agent ids,
 * with the customer's profile nested inside. Each private field is bound to its JSON key by
 * @SerializedName, so renaming a Java field is harmless, but changing a key string changes which
 * JSON member fills it. Times appear twice, as raw long values and as preformatted strings, and
 * nothing in this class keeps the two forms in step.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import com.prinonia.agent.xf.entity.pojo.BaseVo;
import com.prinonia.agent.xf.entity.pojo.UserBaseInfoVo;
import com.google.gson.annotations.SerializedName;

/**
 * 客户看房预约记录 实体
 */
public class HouseLookRecordsVo extends BaseVo {
    /**
     * The ids are boxed Longs and stay null when the JSON omits them, so check them before
     * unboxing.
     */
    @SerializedName("guideId")
    private Long guideId;

    @SerializedName("customerId")
    private Long customerId;

    @SerializedName("agentId")
    private Long agentId;

    @SerializedName("userBaseInfoDTO")
    private UserBaseInfoVo userBaseInfoDTO;

    /**
     * The numeric status is a boxed Integer and may be null; guideStatus holds a separate string
     * form, and nothing here ties the two together.
     */
    @SerializedName("status")
    private Integer status;

    @SerializedName("guideStatus")
    private String guideStatus;

    @SerializedName("remark")
    private String remark;

    @SerializedName("feedbackRemark")
    private String feedbackRemark;

    /**
     * A primitive long, so a missing guideTime reads as 0; guideTimeString is filled on its own
     * from its own key.
     */
    @SerializedName("guideTime")
    private long guideTime;

    @SerializedName("guideTimeString")
    private String guideTimeString;

    /**
     * Same pattern as guideTime: 0 when absent, with the display string held apart.
     */
    @SerializedName("createTime")
    private long createTime;

    @SerializedName("createTimeString")
    private String createTimeString;

    /**
     * Boxed, unlike the two time fields above, so an absent value is null rather than 0.
     */
    @SerializedName("remainGuideTime")
    private Long remainGuideTime;

    /**
     * A boxed count, null when the response has no houseCount key.
     */
    @SerializedName("houseCount")
    private Integer houseCount;

    public Long getGuideId() {
        return guideId;
    }

    public void setGuideId(Long guideId) {
        this.guideId = guideId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Long getAgentId() {
        return agentId;
    }

    public void setAgentId(Long agentId) {
        this.agentId = agentId;
    }

    public UserBaseInfoVo getUserBaseInfoDTO() {
        return userBaseInfoDTO;
    }

    public void setUserBaseInfoDTO(UserBaseInfoVo userBaseInfoDTO) {
        this.userBaseInfoDTO = userBaseInfoDTO;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getGuideStatus() {
        return guideStatus;
    }

    public void setGuideStatus(String guideStatus) {
        this.guideStatus = guideStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFeedbackRemark() {
        return feedbackRemark;
    }

    public void setFeedbackRemark(String feedbackRemark) {
        this.feedbackRemark = feedbackRemark;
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

    public Long getRemainGuideTime() {
        return remainGuideTime;
    }

    public void setRemainGuideTime(Long remainGuideTime) {
        this.remainGuideTime = remainGuideTime;
    }

    public Integer getHouseCount() {
        return houseCount;
    }

    public void setHouseCount(Integer houseCount) {
        this.houseCount = houseCount;
    }
}
