package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * EsfAnswerVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfAnswerVo implements Serializable {

    private int answerStatus;
    private String avatarUrl;
    private String name;
    private String content;
    private String createTime;
    private long agentId;

    public int getAnswerStatus() {
        return answerStatus;
    }

    public void setAnswerStatus(int answerStatus) {
        this.answerStatus = answerStatus;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getAgentId() {
        return agentId;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }
}
