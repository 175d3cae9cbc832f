package com.prinonia.agent.xf.entity.pojo.house;

import com.prinonia.agent.xf.entity.pojo.UserBaseInfoVo;
import java.io.Serializable;

/**
 * One follow-up record of a second-hand house (JSON names as the fields): who did what and when (milliseconds), with the call recording's id and length in seconds where it was a call.
 */
public class HouseFollowRecordVo implements Serializable {

    private String name;
    private String content;
    private String description;
    private String priceChangeDes;
    private Long createTime;
    private Long guideTime;
    private Long operatingTime;
    private String operatorName;
    private String operatorType;
    private String storeName;
    private String callUuid;
    private int callDuration;
    private UserBaseInfoVo userBaseInfoDTO;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPriceChangeDes() {
        return priceChangeDes;
    }

    public void setPriceChangeDes(String priceChangeDes) {
        this.priceChangeDes = priceChangeDes;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getGuideTime() {
        return guideTime;
    }

    public void setGuideTime(Long guideTime) {
        this.guideTime = guideTime;
    }

    public Long getOperatingTime() {
        return operatingTime;
    }

    public void setOperatingTime(Long operatingTime) {
        this.operatingTime = operatingTime;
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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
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

    public UserBaseInfoVo getUserBaseInfoDTO() {
        return userBaseInfoDTO;
    }

    public void setUserBaseInfoDTO(UserBaseInfoVo userBaseInfoDTO) {
        this.userBaseInfoDTO = userBaseInfoDTO;
    }

}
