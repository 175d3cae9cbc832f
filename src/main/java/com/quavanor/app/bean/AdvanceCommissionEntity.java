/*
 * One advance-commission row; every money amount is a string, while status, applied status,
 * non-prepay status and tag are plain int codes.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class AdvanceCommissionEntity implements Serializable {
    public String commissionId;
    public String projectName;
    public String custName;
    public String custMobile;
    public String dealTime;
    public int status;
    public String nonPrepayBalance;
    public String paidAppliedBalance;
    public String fee;  //手续费
    public String appliedBalance;  //提前结佣总额 = 非直接打款的提前结佣金额+已打款金额
    public boolean existPrepay;
    public int appliedStatus;
    public int nonPrepayStatus;
    public String balance;
    public int tag;
}
