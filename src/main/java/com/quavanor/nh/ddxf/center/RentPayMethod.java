/*
 * Serializable description of one rent payment option. It holds a type id, its description, the
 * monthly rent as text, a service fee mode code, deposit and service fee amounts, and free text.
 */
package com.quavanor.nh.ddxf.center;

import java.io.Serializable;

/**
 * 租金的交款方式
 * 月付 年付
 * 押金 服务费
 */
public class RentPayMethod implements Serializable {

    private Integer typeId;

    private String payTypeDesc;

    /**
     * Monthly rent is text while deposit and serviceFee are Doubles, so the rent must be parsed
     * before it can be compared with those amounts.
     */
    private String rentCashMonth;

    /**
     * Mode code as a boxed Integer; its values are not defined here.
     */
    private Integer serviceFeeMode;

    /**
     * Amounts are binary doubles, so decimals such as 0.1 are not held exactly; null when unset.
     */
    private Double deposit;

    private Double serviceFee;

    private String desc;

    /**
     * Leaves every field null.
     */
    public RentPayMethod() {
        super();
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public String getPayTypeDesc() {
        return payTypeDesc;
    }

    public void setPayTypeDesc(String payTypeDesc) {
        this.payTypeDesc = payTypeDesc;
    }

    public String getRentCashMonth() {
        return rentCashMonth;
    }

    public void setRentCashMonth(String rentCashMonth) {
        this.rentCashMonth = rentCashMonth;
    }

    public Integer getServiceFeeMode() {
        return serviceFeeMode;
    }

    public void setServiceFeeMode(Integer serviceFeeMode) {
        this.serviceFeeMode = serviceFeeMode;
    }

    public Double getDeposit() {
        return deposit;
    }

    public void setDeposit(Double deposit) {
        this.deposit = deposit;
    }

    public Double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(Double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
