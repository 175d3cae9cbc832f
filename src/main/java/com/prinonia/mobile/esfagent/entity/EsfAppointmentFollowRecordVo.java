/*
 * Carries one follow-up entry of an appointment, the element type of EsfAppointDetailVo's
 * followList. It records who wrote the entry, when it was written, its text and an operator type
 * code.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

public class EsfAppointmentFollowRecordVo extends BaseVo {
    /**
     * appointId and userId are int here, while EsfAppointDetailVo holds appointmentId as long and
     * EsfAgentInfoVo holds userId as long. An id above int range in this payload fails the parse.
     */
    @SerializedName("appointId")
    private int appointId;
    /**
     * createTime is kept as the raw JSON number with no conversion. EsfCustomerAppointVo receives
     * its createTime as a string instead.
     */
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("followContent")
    private String followContent;
    @SerializedName("operatorType")
    private int operatorType;
    @SerializedName("userId")
    private int userId;
    @SerializedName("userName")
    private String userName;

    public int getAppointId() {
        return appointId;
    }

    public void setAppointId(int appointId) {
        this.appointId = appointId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getFollowContent() {
        return followContent;
    }

    public void setFollowContent(String followContent) {
        this.followContent = followContent;
    }

    public int getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
