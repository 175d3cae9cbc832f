/*
 * One commission line that extends BaseVo; amounts and percentages are strings, and statuses, tags
 * and the batch flag are ints.
 */
package com.quavanor.app.bean;

import com.quavanor.app.vo.BaseVo;

import java.io.Serializable;

public class CommissionItem extends BaseVo implements Serializable {

    /**
     * A fixed serialVersionUID lets data serialized earlier still be read after compatible field
     * changes, instead of failing on a computed id mismatch.
     */
    private static final long serialVersionUID = 1L;
    public String projectName;
    public String custName;
    public String custMobile;
    public String dealTime;
    public String fee; // 手续费
    // 提前结算金额
    public String appliedBalance;
    public boolean existPrepay;
    public String nonPrepayBalance;
    public int nonPrepayStatus;
    public int appliedStatus;
    public String paidAppliedBalance;
    public String balance;
    public int status;
    public int tag;

    public String totalPayAmount;

    /**
     * 实际打款
     */
    public String totalPaidAmount; //实付佣金额
    public String baoliPercent; //实付佣金百分比
    public int baoliTag; //是否新人保礼 0否 1是
    public int baoliStatus; //认定成功 1是 0否

    /**
     * 最大可赚取金额
     */
    public String baoLiCanPayAmount;
    public String storeName;

    /**
     * <p>
     * 是否根据佣金实旮块一起打款，1表示是，其它值表示否
     */
    public int isBatchSettlement;//1表示是，其它值表示否

}
