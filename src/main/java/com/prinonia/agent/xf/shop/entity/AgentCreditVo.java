/*
 * Holds an agent's credit figures as a mutable bean: a numeric score, a numeric rating with a
 * separate text form, a maximum score and a link, each read and written only through its own
 * getter and setter.
 */
package com.prinonia.agent.xf.shop.entity;

import com.prinonia.agent.xf.entity.pojo.BaseVo;

public class AgentCreditVo extends BaseVo {

    /**
     * Boxed Long, so it stays null until set, unlike the int agentId kept in AgentProfileVo.
     */
    private Long agentId;

    private Long creditValue;

    private Integer creditRating;

    /**
     * Set on its own; setCreditRating never updates this text, so callers must keep the two in
     * step.
     */
    private String creditRatingStr;

    private Long maxCreditValue;

    private String creditIntroduceUrl;

    public Long getAgentId() {
        return agentId;
    }

    public void setAgentId(Long agentId) {
        this.agentId = agentId;
    }

    public Long getCreditValue() {
        return creditValue;
    }

    public void setCreditValue(Long creditValue) {
        this.creditValue = creditValue;
    }

    public Integer getCreditRating() {
        return creditRating;
    }

    public void setCreditRating(Integer creditRating) {
        this.creditRating = creditRating;
    }

    public String getCreditRatingStr() {
        return creditRatingStr;
    }

    public void setCreditRatingStr(String creditRatingStr) {
        this.creditRatingStr = creditRatingStr;
    }

    public Long getMaxCreditValue() {
        return maxCreditValue;
    }

    public void setMaxCreditValue(Long maxCreditValue) {
        this.maxCreditValue = maxCreditValue;
    }

    public String getCreditIntroduceUrl() {
        return creditIntroduceUrl;
    }

    public void setCreditIntroduceUrl(String creditIntroduceUrl) {
        this.creditIntroduceUrl = creditIntroduceUrl;
    }
}
