/*
 * Holds one fund journal entry: order id, amount, status remark and update time.
 */
package com.quavanor.app.vo;

import java.io.Serializable;

public class FundJourVo implements Serializable{
    /**
     * Defaults to 1 rather than 0 until assigned.
     */
    public long orderId = 1L;
    public double balance;// 交易金额
    public String statusRemark;
    public String updateTime;
}
