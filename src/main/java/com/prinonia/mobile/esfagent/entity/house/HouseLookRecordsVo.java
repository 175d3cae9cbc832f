/*
 * Gson-mapped record of one house viewing appointment. It holds the guide, customer and agent ids,
 * a nested user profile, numeric and text status, two remarks, and times kept both as raw longs
 * and as server-formatted strings. The class only stores what Gson fills and derives nothing, so
 * each long and its matching string are never checked against each other.
 */
package com.prinonia.mobile.esfagent.entity.house;

import com.prinonia.mobile.esfagent.entity.BaseVo;
import com.google.gson.annotations.SerializedName;
import com.prinonia.agent.xf.entity.pojo.UserBaseInfoVo;

public class HouseLookRecordsVo extends BaseVo {

    /**
     * The ids, status, remaining time and house count are boxed. A missing key therefore leaves
     * them null, and unboxing one in a caller throws NullPointerException.
     */
    @SerializedName("guideId")
    private Long guideId;

    @SerializedName("customerId")
    private Long customerId;

    @SerializedName("agentId")
    private Long agentId;

    /**
     * Deserialized by Gson as a nested object from the userBaseInfoDTO key, and null when that key
     * is absent or null.
     */
    @SerializedName("userBaseInfoDTO")
    private UserBaseInfoVo userBaseInfoDTO;

    @SerializedName("status")
    private Integer status;

    @SerializedName("guideStatus")
    private String guideStatus;

    @SerializedName("remark")
    private String remark;

    @SerializedName("feedbackRemark")
    private String feedbackRemark;

    /**
     * A primitive long, so a missing guideTime reads as 0 rather than null, and callers cannot
     * tell an absent time from 0.
     */
    @SerializedName("guideTime")
    private long guideTime;

    @SerializedName("guideTimeString")
    private String guideTimeString;

    /**
     * Same primitive default as guideTime: an absent key gives 0.
     */
    @SerializedName("createTime")
    private long createTime;

    @SerializedName("createTimeString")
    private String createTimeString;

    /**
     * Boxed, unlike the two timestamps, so null marks an absent value; its unit comes from the
     * server and is not converted here.
     */
    @SerializedName("remainGuideTime")
    private Long remainGuideTime;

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

    /**
     * Returns the boxed value as stored, so check it for null before doing arithmetic.
     */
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
