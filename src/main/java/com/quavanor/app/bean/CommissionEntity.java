/*
 * Commission summary with paid, creditable and payable amounts as strings, the item list and an
 * opened flag that starts false.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

public class CommissionEntity implements Serializable {

    /**
     * Returns the very list object held in the public commissions field, so changes made through
     * either are shared.
     */
    public List<CommissionItem> getCommissions() {
        return commissions;
    }

    public String paidBalance; // 已打款
    public String availableCredit; // /可提前结算
    public String canPayBalance; // 可打款

    public List<CommissionItem> commissions;

    /**
     * 是否展开
     */
    public boolean opened = false;
}
