/*
 * One commission line with its amounts, statuses, customer and project details in public fields
 * and no methods. Amounts and the percentage are strings, so any arithmetic needs parsing first.
 */
package com.prinonia.agent.xf.entity.pojo.my;

import com.prinonia.agent.xf.entity.pojo.BaseVo;

import java.io.Serializable;

public class CommissionItem extends BaseVo  implements Serializable{
	private static final long serialVersionUID = 1L;
	/**可用额度*/
	public String baoLiCanPayAmount;
	public String totalPaidAmount;

	public String baoliPercent;

	public String appliedBalance;
	public String custMobile;
	/**已申请保理佣金*/
	public String paidAppliedBalance;

	public String totalPayAmount;

	public String storeName;
	/**
	 * 项目名称
	 */
	public String projectName;
	public int tag;
	/**状态*/
	public int status;
	/**
	 * 未提交保理状态
	 */
	public int nonPrepayStatus;

	/**交易服务费 */
	public String fee;
	/**可申请佣金*/
	public String	balance;
	public String dealTime;


	/**
	 * An int rather than a boolean, so any value is accepted; it is 0 when unset.
	 */
	public int isBatchSettlement;


	public int appliedStatus;
	/**非预约预付可申请佣金 */
	public String	nonPrepayBalance;
	/**客户姓名*/
	public String custName;
	public int baoliStatus;
	public int baoliTag;
	/**
	 * 是否有预付
	 */
	public boolean existPrepay;

}
