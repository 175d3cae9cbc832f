/*
 * Carries a business card's address, identity verification status and company name through getters
 * and setters. It implements Serializable directly rather than extending BaseVo like the classes
 * beside it, and performs no checks.
 */
package com.prinonia.agent.xf.entity.pojo.my;

import java.io.Serializable;

public class BusinessCardVo implements Serializable {
  //名片地址
  private String cardUrl;
  //认证状态
  private int idVerifyStatus;
  //公司名
  private String companyName;

  public String getCardUrl() {
    return cardUrl;
  }

  public void setCardUrl(String cardUrl) {
    this.cardUrl = cardUrl;
  }

  public int getIdVerifyStatus() {
    return idVerifyStatus;
  }

  public void setIdVerifyStatus(int idVerifyStatus) {
    this.idVerifyStatus = idVerifyStatus;
  }

  public String getCompanyName() {
    return companyName;
  }

  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }
}
