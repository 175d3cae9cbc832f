package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;

/**
 * A comment on a topic, or a report (alarm) against one (JSON names as the fields); user type 1 is an agent.
 */
public class CommentRequest implements Serializable {

    private String topicKey;
    private String commentKey;
    private String commentContent;
    private Long userId;
    private String userName;
    private int userType;
    private Long alarmUserId;
    private int alarmUserType;
    private String alarmMobile;
    private String alarmReason;

    public String getTopicKey() {
        return topicKey;
    }

    public void setTopicKey(String topicKey) {
        this.topicKey = topicKey;
    }

    public String getCommentKey() {
        return commentKey;
    }

    public void setCommentKey(String commentKey) {
        this.commentKey = commentKey;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public Long getAlarmUserId() {
        return alarmUserId;
    }

    public void setAlarmUserId(Long alarmUserId) {
        this.alarmUserId = alarmUserId;
    }

    public int getAlarmUserType() {
        return alarmUserType;
    }

    public void setAlarmUserType(int alarmUserType) {
        this.alarmUserType = alarmUserType;
    }

    public String getAlarmMobile() {
        return alarmMobile;
    }

    public void setAlarmMobile(String alarmMobile) {
        this.alarmMobile = alarmMobile;
    }

    public String getAlarmReason() {
        return alarmReason;
    }

    public void setAlarmReason(String alarmReason) {
        this.alarmReason = alarmReason;
    }

}
