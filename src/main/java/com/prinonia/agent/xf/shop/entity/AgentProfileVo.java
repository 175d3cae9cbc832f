/*
 * Carries one agent's store profile for display: identity and contact fields, hometown and main
 * city as id and name pairs, company and store, skill and tag lists, several village lists, an
 * ID-card object and a business card. Every member is a plain field behind a getter and setter
 * with no checks, so the id and name in each pair stay consistent only if whoever fills the object
 * keeps them so. List and object setters store the reference they are given and getters hand back
 * that same reference, so changes made to a returned list show up in this profile.
 */
package com.prinonia.agent.xf.shop.entity;

import com.prinonia.agent.xf.entity.pojo.AgentSkillTag;
import com.prinonia.agent.xf.entity.pojo.BaseVo;
import com.prinonia.agent.xf.entity.pojo.IdCardEntity;
import com.prinonia.agent.xf.entity.pojo.VillageInfoEntity;

import java.util.List;

/**
 * 我的门店个人信息实体
 */
public class AgentProfileVo extends BaseVo {
	/**
	 * Primitive int, so an agent that was never set reads as 0 rather than null; the same holds
	 * for agentGender, hometownCityId, companyId, storeId, storeCityId and majorCity.
	 */
	private int agentId;
	private String agentName;
	/**
	 * Stored as a bare int; no values are defined or checked here.
	 */
	private int agentGender;
	
	private String weChatCard;
	private String portrait;
	private String personalDeclaration;
	/**
	 * Kept as text like careerTime; nothing here parses or checks its format.
	 */
	private String dateOfBirth;
	private String agentMobile;
	private int hometownCityId;//籍贯
	private String hometownCityName;//籍贯
	/**
	 * Plain strings, separate from allSkillList which holds AgentSkillTag objects; setting one
	 * does not change the other.
	 */
	private List<String> skillList;
	private List<String> baseTags;
	
	/**
	 * An IdCardEntity, not the IdCardVo of this package; nothing here converts between the two.
	 */
	private IdCardEntity idCardDto;//身份证信息
	
	private int companyId;
	/**
	 * Held apart from the companyName inside businessCardVo; setting one leaves the other as it
	 * was.
	 */
	private String companyName;
	
	private int storeId;
	private String storeName;
	/**
	 * storeCityId and majorCity are independent ints; nothing links the store's city to the main
	 * city.
	 */
	private int storeCityId;
	
	private int majorCity;//主营城市Id
	private String majorCityName;//主营城市
	
	private String careerTime;
	
	private List<VillageInfoEntity> villageList;//在售楼盘列表
	
	private List<VillageInfoEntity> xfVillageList;//在售小区
	
	private List<AgentStoreHouseVo> zhuYingLoupan;//主营新房
	
	/**
	 * Same element type as zhuYingCells; the two lists are told apart only by which field holds
	 * them.
	 */
	private List<AgentVillageVo> zhuanJiaCells;//二手房专家
	
	private List<AgentVillageVo> zhuYingCells;//二手房主营
	

	/**
	 * Strings, kept apart from allTagList which holds AgentSkillTag objects; neither setter fills
	 * the other.
	 */
	private List<String> tagList;

	private List<AgentSkillTag> allSkillList;

	private List<AgentSkillTag> allTagList;
	


    /**
     * A double with no range enforced here; the setter stores whatever scale the caller uses.
     */
    private double informationIntegrity;//信息完整度
    
    /**
     * Shares its element type with villageList and xfVillageList but is filled independently of
     * both.
     */
    private List<VillageInfoEntity> holdCells;
    
    private BusinessCardVo businessCardVo;//名片
    
	public int getAgentId() {
		return agentId;
	}

	public void setAgentId(int agentId) {
		this.agentId = agentId;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public int getAgentGender() {
		return agentGender;
	}

	public void setAgentGender(int agentGender) {
		this.agentGender = agentGender;
	}

	public String getAgentMobile() {
		return agentMobile;
	}

	public void setAgentMobile(String agentMobile) {
		this.agentMobile = agentMobile;
	}

	public int getCompanyId() {
		return companyId;
	}

	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public int getStoreId() {
		return storeId;
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public int getStoreCityId() {
		return storeCityId;
	}

	public void setStoreCityId(int storeCityId) {
		this.storeCityId = storeCityId;
	}

	public String getCareerTime() {
		return careerTime;
	}

	public void setCareerTime(String careerTime) {
		this.careerTime = careerTime;
	}

	public List<VillageInfoEntity> getVillageList() {
		return villageList;
	}

	public void setVillageList(List<VillageInfoEntity> villageList) {
		this.villageList = villageList;
	}

	public List<VillageInfoEntity> getXfVillageList() {
		return xfVillageList;
	}

	public void setXfVillageList(List<VillageInfoEntity> xfVillageList) {
		this.xfVillageList = xfVillageList;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public String getPersonalDeclaration() {
		return personalDeclaration;
	}

	public void setPersonalDeclaration(String personalDeclaration) {
		this.personalDeclaration = personalDeclaration;
	}

	public int getHometownCityId() {
		return hometownCityId;
	}

	public void setHometownCityId(int hometownCityId) {
		this.hometownCityId = hometownCityId;
	}

	public String getHometownCityName() {
		return hometownCityName;
	}

	public void setHometownCityName(String hometownCityName) {
		this.hometownCityName = hometownCityName;
	}

	public String getDateOfBirth() {
		return dateOfBirth;
	}

	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public IdCardEntity getIdCardDto() {
		return idCardDto;
	}

	public void setIdCardDto(IdCardEntity idCardDto) {
		this.idCardDto = idCardDto;
	}

	public List<String> getTagList() {
		return tagList;
	}

	public void setTagList(List<String> tagList) {
		this.tagList = tagList;
	}

	public List<AgentSkillTag> getAllTagList() {
		return allTagList;
	}

	public void setAllTagList(List<AgentSkillTag> allTagList) {
		this.allTagList = allTagList;
	}
	
	public void setAllSkillList(List<AgentSkillTag> allSkillList) {
		this.allSkillList = allSkillList;
	}

	public List<AgentSkillTag> getAllSkillList() {
		return allSkillList;
	}

	public List<String> getBaseTags() {
		return baseTags;
	}

	public void setBaseTags(List<String> baseTags) {
		this.baseTags = baseTags;
	}

	public List<String> getSkillList() {
		return skillList;
	}

	public void setSkillList(List<String> skillList) {
		this.skillList = skillList;
	}

	public String getWeChatCard() {
		return weChatCard;
	}

	public void setWeChatCard(String weChatCard) {
		this.weChatCard = weChatCard;
	}

	public int getMajorCity() {
		return majorCity;
	}

	public void setMajorCity(int majorCity) {
		this.majorCity = majorCity;
	}

	public String getMajorCityName() {
		return majorCityName;
	}

	public void setMajorCityName(String majorCityName) {
		this.majorCityName = majorCityName;
	}

	/**
	 * Returns 0.0 for a profile whose setter was never called, since double fields default to
	 * zero.
	 */
	public double getInformationIntegrity() {
		return informationIntegrity;
	}

	public void setInformationIntegrity(double informationIntegrity) {
		this.informationIntegrity = informationIntegrity;
	}

	public List<VillageInfoEntity> getHoldCells() {
		return holdCells;
	}

	public void setHoldCells(List<VillageInfoEntity> holdCells) {
		this.holdCells = holdCells;
	}

	public BusinessCardVo getBusinessCardVo() {
		return businessCardVo;
	}

	public void setBusinessCardVo(BusinessCardVo businessCardVo) {
		this.businessCardVo = businessCardVo;
	}

	public List<AgentVillageVo> getZhuanJiaCells() {
		return zhuanJiaCells;
	}

	public void setZhuanJiaCells(List<AgentVillageVo> zhuanJiaCells) {
		this.zhuanJiaCells = zhuanJiaCells;
	}

	public List<AgentVillageVo> getZhuYingCells() {
		return zhuYingCells;
	}

	public void setZhuYingCells(List<AgentVillageVo> zhuYingCells) {
		this.zhuYingCells = zhuYingCells;
	}

	public List<AgentStoreHouseVo> getZhuYingLoupan() {
		return zhuYingLoupan;
	}

	public void setZhuYingLoupan(List<AgentStoreHouseVo> zhuYingLoupan) {
		this.zhuYingLoupan = zhuYingLoupan;
	}

}
