/*
 * Gson model of purchase information: a buy time as a long, a purchase price as a double, payment,
 * commission and management details as strings, and mortgage and repayment flags as boxed
 * Integers. Each field comes from the JSON key in its annotation.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @desc 购房信息
 */

public class HousePurchaseVo extends BaseVo {

    /**
     * A long, so an absent key reads as 0.
     */
    @SerializedName("buyTime")
    private long buyTime;
    @SerializedName("commissionInfo")
    private String commissionInfo;
    /**
     * A boxed Integer, so an absent key stays null, which is distinct from 0. Code that unboxes it
     * into an int throws NullPointerException on null. repayment behaves the same way.
     */
    @SerializedName("isMortgage")
    private Integer isMortgage;
    @SerializedName("managementExpense")
    private String managementExpense;
    @SerializedName("payment")
    private String payment;
    /**
     * A primitive double, so an absent key reads as 0.0 and cannot be told apart from a real zero
     * price.
     */
    @SerializedName("purchasePrice")
    private double purchasePrice;
    @SerializedName("repayment")
    private Integer repayment;

    public double getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(double purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public long getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(long buyTime) {
        this.buyTime = buyTime;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public Integer getIsMortgage() {
        return isMortgage;
    }

    public void setIsMortgage(Integer isMortgage) {
        this.isMortgage = isMortgage;
    }

    public Integer getRepayment() {
        return repayment;
    }

    public void setRepayment(Integer repayment) {
        this.repayment = repayment;
    }

    public String getCommissionInfo() {
        return commissionInfo;
    }

    public void setCommissionInfo(String commissionInfo) {
        this.commissionInfo = commissionInfo;
    }

    public String getManagementExpense() {
        return managementExpense;
    }

    public void setManagementExpense(String managementExpense) {
        this.managementExpense = managementExpense;
    }
}
