/*
 * Bundles what one agent's store page needs into a single object: the profile, credit data, two
 * card responses, listing counts, a list of customer statistics, brokerage, a QR code link, store
 * open status and district ranking data. It only holds references; each setter stores the object
 * or list it is given and each getter returns it as is, so the nested objects are shared with
 * whoever built them.
 */
package com.prinonia.agent.xf.shop.entity;

import com.prinonia.agent.xf.entity.pojo.BaseVo;
import com.prinonia.agent.xf.entity.pojo.shop.NieghourhoodSortEntity;

import java.util.List;

public class MyStoreAgentVo extends BaseVo{

	private AgentProfileVo agentProfile;
	
    /**
     * Boxed Double, null when unset, so reading it into a double without a null check throws
     * NullPointerException.
     */
    private Double brokerage; 
    
    private AgentCreditVo agentCreditResponse;
    
    private PrivilegeCardVo privilegeCardResp;
    
    private PrivateCardVo privateCardResp;
    
    private MyStoreStatVo myStoreStatDto;
    
    /**
     * One MyStoreCustStatVo per entry, each tagged by its own statisticalTimeType; nothing here
     * keeps the list ordered or free of duplicate types.
     */
    private List<MyStoreCustStatVo> myStoreCustStatDTOs;
    
    private String qrCodeUrl;
    
    /**
     * Boxed Integer with no codes defined here, so null means not set.
     */
    private Integer storeOpenStatus;
    
    /**
     * Primitive long, so it reads 0 rather than null when not set, unlike myCellDistrictName which
     * stays null.
     */
    private long myCellDistrictId;
   
    private String myCellDistrictName;

    private List<NieghourhoodSortEntity> myCellRankDistrict;
    
    /**
     * Boxed, so null when unset; unboxing it for arithmetic needs a null check.
     */
    private Integer infoStreamTotal;

	public String getMyCellDistrictName() {
		return myCellDistrictName;
	}

	public void setMyCellDistrictName(String myCellDistrictName) {
		this.myCellDistrictName = myCellDistrictName;
	}

	public List<NieghourhoodSortEntity> getMyCellRankDistrict() {
		return myCellRankDistrict;
	}

	public void setMyCellRankDistrict(List<NieghourhoodSortEntity> myCellRankDistrict) {
		this.myCellRankDistrict = myCellRankDistrict;
	}

	public AgentProfileVo getAgentProfile() {
		return agentProfile;
	}

	public void setAgentProfile(AgentProfileVo agentProfile) {
		this.agentProfile = agentProfile;
	}

	public AgentCreditVo getAgentCreditResponse() {
		return agentCreditResponse;
	}

	public void setAgentCreditResponse(AgentCreditVo agentCreditResponse) {
		this.agentCreditResponse = agentCreditResponse;
	}

	public PrivilegeCardVo getPrivilegeCardResp() {
		return privilegeCardResp;
	}

	public void setPrivilegeCardResp(PrivilegeCardVo privilegeCardResp) {
		this.privilegeCardResp = privilegeCardResp;
	}

	public PrivateCardVo getPrivateCardResp() {
		return privateCardResp;
	}

	public void setPrivateCardResp(PrivateCardVo privateCardResp) {
		this.privateCardResp = privateCardResp;
	}

	public Double getBrokerage() {
		return brokerage;
	}

	public void setBrokerage(Double brokerage) {
		this.brokerage = brokerage;
	}

	
	public MyStoreStatVo getMyStoreStatDto() {
		return myStoreStatDto;
	}

	public void setMyStoreStatDto(MyStoreStatVo myStoreStatDto) {
		this.myStoreStatDto = myStoreStatDto;
	}

	public List<MyStoreCustStatVo> getMyStoreCustStatDTOs() {
		return myStoreCustStatDTOs;
	}

	public void setMyStoreCustStatDTOs(List<MyStoreCustStatVo> myStoreCustStatDTOs) {
		this.myStoreCustStatDTOs = myStoreCustStatDTOs;
	}

	public String getQrCodeUrl() {
		return qrCodeUrl;
	}

	public void setQrCodeUrl(String qrCodeUrl) {
		this.qrCodeUrl = qrCodeUrl;
	}

	public Integer getStoreOpenStatus() {
		return storeOpenStatus;
	}

	public void setStoreOpenStatus(Integer storeOpenStatus) {
		this.storeOpenStatus = storeOpenStatus;
	}

	public long getMyCellDistrictId() {
		return myCellDistrictId;
	}

	public void setMyCellDistrictId(long myCellDistrictId) {
		this.myCellDistrictId = myCellDistrictId;
	}

	public Integer getInfoStreamTotal() {
		return infoStreamTotal;
	}

	public void setInfoStreamTotal(Integer infoStreamTotal) {
		this.infoStreamTotal = infoStreamTotal;
	}


  
}
