/*
 * Customer identity and status data for one agent's customer. It mixes private fields behind
 * getters and setters with public fields for ids, deal and commission status and protection days.
 */
package com.quavanor.app.bean;

public class MyCustomerDto {
	private String custName;
	private int agentId;
	private String custMobile;
	private int projectId;
	private int custStatus;

	public int fddCustId;
	public int saasCustId;
	public int custDealStatus;
	public int custCommissionStatus;
	public int devlopProtectDays;
	public int isPlatformCust;

	/**
	 * Unlike the public fields above, isHideNumber is reached only through its getter and setter.
	 */
	private int isHideNumber;

	public int getIsHideNumber() {
		return isHideNumber;
	}

	public void setIsHideNumber(int isHideNumber) {
		this.isHideNumber = isHideNumber;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public int getAgentId() {
		return agentId;
	}

	public void setAgentId(int agentId) {
		this.agentId = agentId;
	}

	public String getCustMobile() {
		return custMobile;
	}

	public void setCustMobile(String custMobile) {
		this.custMobile = custMobile;
	}

	public int getProjectId() {
		return projectId;
	}

	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}

	public int getCustStatus() {
		return custStatus;
	}

	public void setCustStatus(int custStatus) {
		this.custStatus = custStatus;
	}

}
