package com.prinonia.agent.xf.entity.pojo;

import com.prinonia.mobile.esfagent.entity.EsfUserProfileHistorySubscribeVo;
import java.io.Serializable;

/**
 * One follow-up record of a customer (JSON names as the fields): the event, who and when (milliseconds), with the call recording where it was a call, or the customer's changed wishes.
 */
public class CustomerFollowRecordVo implements Serializable {

    private long createTime;
    private String eventName;
    private String content;
    private String operatorName;
    private String operatorType;
    private String callUuid;
    private int callDuration;
    private EsfUserProfileHistorySubscribeVo profileHistoryDetailDTO;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    public String getCallUuid() {
        return callUuid;
    }

    public void setCallUuid(String callUuid) {
        this.callUuid = callUuid;
    }

    public int getCallDuration() {
        return callDuration;
    }

    public void setCallDuration(int callDuration) {
        this.callDuration = callDuration;
    }

    public EsfUserProfileHistorySubscribeVo getProfileHistoryDetailDTO() {
        return profileHistoryDetailDTO;
    }

    public void setProfileHistoryDetailDTO(EsfUserProfileHistorySubscribeVo profileHistoryDetailDTO) {
        this.profileHistoryDetailDTO = profileHistoryDetailDTO;
    }

}
