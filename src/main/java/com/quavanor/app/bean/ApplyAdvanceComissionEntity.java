/*
 * Advance commission application figures; commissionId is a long here, while
 * AdvanceCommissionEntity keeps it as a string, and every amount and the fee percentage are
 * strings.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class ApplyAdvanceComissionEntity  implements Serializable{
    public long commissionId;
    public String projectName;
    public String custName;
    public String custMobile;
    public String totalBalance; // 佣金总额
    public String usableBalance; // 可用余额
    public String applicableBalance;  // 申请提前结佣额度
    public String prepayCommissionPercent; //提前结佣手续费
    public String costBalance;  //扣除手续费后可获得导购包额度
    public String remainBalance; // 当期结佣余额
}
