/*
 * One advance commission entry held in public fields with no accessors or logic. Money amounts are
 * strings and statuses are bare ints, so any arithmetic or status check is left to callers.
 */
package com.prinonia.agent.xf.entity.pojo.my;

import java.io.Serializable;

public class AdvanceCommissionEntity implements Serializable {

	/**交易服务费 */
	public String fee;
	/**
	 * 是否有预付
	 */
	public boolean existPrepay;
	/**
	 * 预约预付状态
	 */
	public int appliedStatus;
	/**非预约预付可申请佣金 */
	public String	nonPrepayBalance;
	/**可申请佣金*/
	public String	balance;
	public String dealTime;
	/**
	 * 申请状态
	 */
	public int nonPrepayStatus;
	/**
	 * 申请保理金额
	 */
	public String paidAppliedBalance;
	public String custMobile;
	/**
	 * 项目名称
	 */
	public String projectName;
	public String commissionId;
	public int tag;
	/**状态*/
	public int status;

	public String	appliedBalance;
	/**客户姓名*/
	public String custName;
}
