/*
 * Serializable record of one commission: customer, time, project, store, and the commission amount
 * as a double.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class CommissionBaseInfoEntity implements Serializable {
    public String custName;
    public String time;
    public String projectName;
    public String storeName;
    public double commissionMoney;
}
