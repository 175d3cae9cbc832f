/*
 * Serializable request payload holding guide, customer and item ids, rent and room number as text,
 * and a signDate Long.
 */
package com.quavanor.nh.ddxf.center;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit one leaves every field null.
 */
public class SignConfirmApplyRequest implements Serializable {

	private Long guideId;
	private String rentCash;
	private String roomNum;
	/**
	 * signDate is a Long with no unit stated in this class; it is passed through unchanged.
	 */
	private Long signDate;
	private Long custId;
	private Long itemId;
	
	public Long getCustId() {
		return custId;
	}
	public void setCustId(Long custId) {
		this.custId = custId;
	}
	public Long getGuideId() {
		return guideId;
	}
	public void setGuideId(Long guideId) {
		this.guideId = guideId;
	}
	public Long getItemId() {
		return itemId;
	}
	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}
	/**
	 * Rent is carried as text, so its numeric format is up to whoever fills it.
	 */
	public String getRentCash() {
		return rentCash;
	}
	public void setRentCash(String rentCash) {
		this.rentCash = rentCash;
	}
	public Long getSignDate() {
		return signDate;
	}
	public void setSignDate(Long signDate) {
		this.signDate = signDate;
	}
	public String getRoomNum() {
		return roomNum;
	}
	public void setRoomNum(String roomNum) {
		this.roomNum = roomNum;
	}
	
	
}
