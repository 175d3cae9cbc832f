/*
 * Carries one on-sale or off-sale history entry for a house as a Gson-mapped bean. Each field is
 * bound to the JSON key of the same name through @SerializedName, and the getters and setters only
 * read and write those fields.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

public class EsfHouseOnsaleHistoryVo extends BaseVo {
	
	/**
	 * houseId and operatingTime are primitive longs, so when Gson reads an entry that lacks either
	 * key the field stays 0 rather than null.
	 */
	@SerializedName("houseId")
	private long houseId;
	
	@SerializedName("onOfflineDes")
	private String onOfflineDes;
	
	//操作时间
	@SerializedName("operatingTime")
	private long operatingTime;
	
	//操作人类型
	@SerializedName("operatorType")
	private String operatorType;
	
	//操作人名字，如果是后台操作诸如：系统操作，后台操作，操作人是经纪人则为“中文名（经纪人ID）”
	@SerializedName("operatorName")
	private String operatorName;

	public long getHouseId() {
		return houseId;
	}

	public void setHouseId(long houseId) {
		this.houseId = houseId;
	}

	public String getOnOfflineDes() {
		return onOfflineDes;
	}

	public void setOnOfflineDes(String onOfflineDes) {
		this.onOfflineDes = onOfflineDes;
	}

	public long getOperatingTime() {
		return operatingTime;
	}

	public void setOperatingTime(long operatingTime) {
		this.operatingTime = operatingTime;
	}

	public String getOperatorType() {
		return operatorType;
	}

	public void setOperatorType(String operatorType) {
		this.operatorType = operatorType;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}
	
	
}
