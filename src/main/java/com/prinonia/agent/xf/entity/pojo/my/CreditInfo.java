/*
 * Holds an agent's credit record through getters and setters: id, current and maximum credit
 * values as longs, a rating label and an introduction URL.
 */
package com.prinonia.agent.xf.entity.pojo.my;

import com.prinonia.agent.xf.entity.pojo.BaseVo;

public class CreditInfo extends BaseVo {

  private long agentId;
  /**
   * Not checked against maxCreditValue, so a value above the maximum or below zero is stored as
   * given; any ratio between the two is left to callers.
   */
  private long creditValue;
  private String creditRatingStr;
  private long maxCreditValue;
  private String creditIntroduceUrl;

  public long getAgentId() {
    return agentId;
  }

  public void setAgentId(long agentId) {
    this.agentId = agentId;
  }

  public long getCreditValue() {
    return creditValue;
  }

  public void setCreditValue(long creditValue) {
    this.creditValue = creditValue;
  }

  public String getCreditRatingStr() {
    return creditRatingStr;
  }

  public void setCreditRatingStr(String creditRatingStr) {
    this.creditRatingStr = creditRatingStr;
  }

  public long getMaxCreditValue() {
    return maxCreditValue;
  }

  public void setMaxCreditValue(long maxCreditValue) {
    this.maxCreditValue = maxCreditValue;
  }

  public String getCreditIntroduceUrl() {
    return creditIntroduceUrl;
  }

  public void setCreditIntroduceUrl(String creditIntroduceUrl) {
    this.creditIntroduceUrl = creditIntroduceUrl;
  }
}
