/*
 * Carries the purchase and loan details of a deal between JSON and the app. Each private field is
 * bound to its JSON key by @SerializedName and reached through a plain getter and setter that
 * neither checks nor converts values.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import com.prinonia.agent.xf.entity.pojo.BaseVo;
import com.google.gson.annotations.SerializedName;

/**
 * 用户保存在成交返佣时候上次填写的信息
 */

public class HousePurchaseVo extends BaseVo{


    /**
     * A double, so the price keeps its fraction; it is 0.0 when the JSON has no such key.
     */
    @SerializedName("purchasePrice")
    private double purchasePrice;

    /**
     * A raw long time value, 0 when absent; no formatted companion string is kept here.
     */
    @SerializedName("buyTime")
    private long buyTime;

    @SerializedName("payment")
    private String payment;

    /**
     * isMortgage and repayment are boxed Integers and may be null, while the loan and lease counts
     * below are primitive ints that default to 0, so code reading them must treat the two groups
     * differently.
     */
    @SerializedName("isMortgage")
    private Integer isMortgage;

    @SerializedName("repayment")
    private Integer repayment;

    /**
     * Commission and management expense arrive as free text, not numbers, so any arithmetic on
     * them needs parsing first.
     */
    @SerializedName("commissionInfo")
    private String commissionInfo;

    @SerializedName("managementExpense")
    private String managementExpense;

    @SerializedName("loan")
    private int loan;

    /**
     * A whole-number amount in an int; it cannot hold values above Integer.MAX_VALUE.
     */
    @SerializedName("loanAmount")
    private int loanAmount;

    @SerializedName("propertyRightNumber")
    private int propertyRightNumber;

    @SerializedName("lease")
    private int lease;

    /**
     * No check ties leaseRemain to lease; a remainder larger than the lease is stored as given.
     */
    @SerializedName("leaseRemain")
    private int leaseRemain;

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

    public int getLoan() {
        return loan;
    }

    public void setLoan(int loan) {
        this.loan = loan;
    }

    public int getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(int loanAmount) {
        this.loanAmount = loanAmount;
    }

    public int getPropertyRightNumber() {
        return propertyRightNumber;
    }

    public void setPropertyRightNumber(int propertyRightNumber) {
        this.propertyRightNumber = propertyRightNumber;
    }

    public int getLease() {
        return lease;
    }

    public void setLease(int lease) {
        this.lease = lease;
    }

    public int getLeaseRemain() {
        return leaseRemain;
    }

    public void setLeaseRemain(int leaseRemain) {
        this.leaseRemain = leaseRemain;
    }
}
