/*
 * Carries one order record through plain getters and setters: package and port type, counts,
 * prices, limits, creation time and order status. Nothing is validated or derived, so the total
 * price is not checked against portPrice and portCount, and createTime stays an unparsed string.
 */
package com.prinonia.agent.xf.entity.pojo.kdd;

import com.prinonia.agent.xf.entity.pojo.BaseVo;

public class PayRecordInfo extends BaseVo {
  private String packageName;
  /**
   * A long, so order ids beyond the int range fit; it reads as zero when never set.
   */
  private long orderId;
  /**
   * Stored as a long here, while the package classes beside it use int for portTypeId, so copying
   * from this class into them needs a cast that truncates values outside the int range.
   */
  private long portTypeId;
  private int portCount;
  /**
   * 订单总金额
   */
  private int inttotalPrice;
  private int portPrice;
  private String createTime;
  private String portTypeName;
  private int businessType;
  private int stationLimit;
  private int freeClaimLimit;
  private int useableDays;
  //订单状态
  private int orderStatus;

  public String getPackageName() {
    return packageName;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public long getOrderId() {
    return orderId;
  }

  public void setOrderId(long orderId) {
    this.orderId = orderId;
  }

  public long getPortTypeId() {
    return portTypeId;
  }

  public void setPortTypeId(long portTypeId) {
    this.portTypeId = portTypeId;
  }

  public int getPortCount() {
    return portCount;
  }

  public void setPortCount(int portCount) {
    this.portCount = portCount;
  }

  public int getInttotalPrice() {
    return inttotalPrice;
  }

  public void setInttotalPrice(int inttotalPrice) {
    this.inttotalPrice = inttotalPrice;
  }

  public int getPortPrice() {
    return portPrice;
  }

  public void setPortPrice(int portPrice) {
    this.portPrice = portPrice;
  }

  public String getCreateTime() {
    return createTime;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public String getPortTypeName() {
    return portTypeName;
  }

  public void setPortTypeName(String portTypeName) {
    this.portTypeName = portTypeName;
  }

  public int getBusinessType() {
    return businessType;
  }

  public void setBusinessType(int businessType) {
    this.businessType = businessType;
  }

  public int getStationLimit() {
    return stationLimit;
  }

  public void setStationLimit(int stationLimit) {
    this.stationLimit = stationLimit;
  }

  public int getFreeClaimLimit() {
    return freeClaimLimit;
  }

  public void setFreeClaimLimit(int freeClaimLimit) {
    this.freeClaimLimit = freeClaimLimit;
  }

  public int getUseableDays() {
    return useableDays;
  }

  public void setUseableDays(int useableDays) {
    this.useableDays = useableDays;
  }

  public int getOrderStatus() {
    return orderStatus;
  }

  public void setOrderStatus(int orderStatus) {
    this.orderStatus = orderStatus;
  }
}
