/*
 * Holds one appointment's details, which Gson parses from snake_case JSON keys, plus a local dbId
 * that no annotation ties to a key. isCommented compares direct_comment_state with the
 * COMMENT_STATUS constants and reduces it to a yes or no. This class extends the BaseVo of the
 * database package, unlike the other value objects beside it.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 预约详情
 */
public class AppointmentDetail extends com.prinonia.mobile.esfagent.database.BaseVo {

    // 未发起点评
    public static final int COMMENT_STATUS_NOT = 0;
    // 已经发起点评
    public static final int COMMENT_STATUS_DONE = 1;
    // 无法发起点评
    public static final int COMMENT_STATUS_CONOT_COMMENT = 2;
    // 无法点评（未见面）
    public static final int COMMENT_STATUS_NO_MEET = 3;

    @SerializedName("appointment_id")
    private long appointmentId;
    /**
     * status is a string, while appointmentType and the comment, booking and look states are ints.
     * Nothing in this class converts between them or to AppointStatus.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("status_desc")
    private String statusDesc;
    /**
     * Starts as an empty string, so it reads as empty rather than null until a setter or the
     * parser assigns another value.
     */
    @SerializedName("disagree_reason")
    private String disagreeReason = "";
    @SerializedName("appointment_time")
    private String appointmentTime;
    @SerializedName("appointment_type")
    private int appointmentType;
    @SerializedName("house_id")
    private long houseId;
    @SerializedName("direct_comment_state")
    private int directCommentState;
    /**
     * The field and its accessors keep the spelling agentookStatus, while the JSON key is
     * agent_book_status. Searching for one will not find the other.
     */
    @SerializedName("agent_book_status")
    private int agentookStatus;
    @SerializedName("look_status")
    private int lookStatus;
    @SerializedName("agent_app_type")
    private int agentAppType;
    @SerializedName("agent_subscribe_msg")
    private String agentSubscribeMsg;
    @SerializedName("agent_subscribe_with_buyer")
    private String agentSubscribeWithBuyer;

    public String getAgentSubscribeWithBuyer() {
        return agentSubscribeWithBuyer;
    }

    public void setAgentSubscribeWithBuyer(String agentSubscribeWithBuyer) {
        this.agentSubscribeWithBuyer = agentSubscribeWithBuyer;
    }

    public int getAgentAppType() {
        return agentAppType;
    }

    public void setAgentAppType(int agentAppType) {
        this.agentAppType = agentAppType;
    }

    public String getAgentSubscribeMsg() {
        return agentSubscribeMsg;
    }

    public void setAgentSubscribeMsg(String agentSubscribeMsg) {
        this.agentSubscribeMsg = agentSubscribeMsg;
    }

    public int getLookStatus() {
        return lookStatus;
    }

    public void setLookStatus(int lookStatus) {
        this.lookStatus = lookStatus;
    }

    /**
     * dbId has no annotation. It starts at 0, and Gson would only fill it from a key literally
     * named dbId.
     */
    private int dbId = 0;

    public int getDbId() {
        return dbId;
    }

    public void setDbId(int dbId) {
        this.dbId = dbId;
    }

    public long getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(long appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public int getAppointmentType() {
        return appointmentType;
    }

    public void setAppointmentType(int appointmentType) {
        this.appointmentType = appointmentType;
    }

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public int getDirectCommentState() {
        return directCommentState;
    }

    public void setDirectCommentState(int directCommentState) {
        this.directCommentState = directCommentState;
    }

    public String getDisagreeReason() {
        return disagreeReason;
    }

    public void setDisagreeReason(String disagreeReason) {
        this.disagreeReason = disagreeReason;
    }

    public int getAgentookStatus() {
        return agentookStatus;
    }

    public void setAgentookStatus(int agentookStatus) {
        this.agentookStatus = agentookStatus;
    }

    /**
     * 是否已经点评
     */
    public boolean isCommented() {
        // True for state 1 (DONE) and state 3 (NO_MEET). False for 0, for 2 (CONOT_COMMENT) and
        // for any other value. So an appointment where the parties did not meet counts as
        // commented, but one that cannot be commented does not.
        if(getDirectCommentState() == AppointmentDetail.COMMENT_STATUS_DONE || getDirectCommentState() == AppointmentDetail.COMMENT_STATUS_NO_MEET) {
            return true;
        }
        return false;
    }
}
