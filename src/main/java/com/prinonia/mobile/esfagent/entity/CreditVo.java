package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * CreditVo: the fields that the screens read and write (JSON names as the fields).
 */
public class CreditVo implements Serializable {

    private long createTime;
    private String operationTypeStr;
    private int amount;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getOperationTypeStr() {
        return operationTypeStr;
    }

    public void setOperationTypeStr(String operationTypeStr) {
        this.operationTypeStr = operationTypeStr;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
