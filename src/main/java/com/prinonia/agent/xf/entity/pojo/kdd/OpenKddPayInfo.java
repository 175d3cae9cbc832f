/*
 * Holds one purchasable package offer: package and port identifiers, counts, prices, limits,
 * usable days and a selection flag. Each field has a plain getter and setter and nothing is
 * computed or checked, so any value is stored as given, including zero, negative numbers and null
 * strings.
 */
package com.prinonia.agent.xf.entity.pojo.kdd;

import com.prinonia.agent.xf.entity.pojo.BaseVo;

public class OpenKddPayInfo extends BaseVo {
  private int discountLable;
  private int freeClaimLimit;
  private String name;
  private int packageId;
  private int portCount;
  private int portPrice;
  private int portTypeId;
  private String portTypeName;
  /**
   * price and portPrice are stored separately, and no relation between them or with portCount is
   * enforced or computed here.
   */
  private int price;
  private int stationLimit;
  private int useableDays;
  /**
   * Unlike the other fields this is a boolean with an is-prefixed getter, so JavaBean-style tools
   * expose it as the property chiose; it is false until set.
   */
  private boolean chiose;

  public int getDiscountLable() {
    return discountLable;
  }

  public void setDiscountLable(int discountLable) {
    this.discountLable = discountLable;
  }

  public int getFreeClaimLimit() {
    return freeClaimLimit;
  }

  public void setFreeClaimLimit(int freeClaimLimit) {
    this.freeClaimLimit = freeClaimLimit;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getPackageId() {
    return packageId;
  }

  public void setPackageId(int packageId) {
    this.packageId = packageId;
  }

  public int getPortCount() {
    return portCount;
  }

  public void setPortCount(int portCount) {
    this.portCount = portCount;
  }

  public int getPortPrice() {
    return portPrice;
  }

  public void setPortPrice(int portPrice) {
    this.portPrice = portPrice;
  }

  public int getPortTypeId() {
    return portTypeId;
  }

  public void setPortTypeId(int portTypeId) {
    this.portTypeId = portTypeId;
  }

  public String getPortTypeName() {
    return portTypeName;
  }

  public void setPortTypeName(String portTypeName) {
    this.portTypeName = portTypeName;
  }

  public int getPrice() {
    return price;
  }

  public void setPrice(int price) {
    this.price = price;
  }

  public int getStationLimit() {
    return stationLimit;
  }

  public void setStationLimit(int stationLimit) {
    this.stationLimit = stationLimit;
  }

  public int getUseableDays() {
    return useableDays;
  }

  public void setUseableDays(int useableDays) {
    this.useableDays = useableDays;
  }

  public boolean isChiose() {
    return chiose;
  }

  public void setChiose(boolean chiose) {
    this.chiose = chiose;
  }
}
