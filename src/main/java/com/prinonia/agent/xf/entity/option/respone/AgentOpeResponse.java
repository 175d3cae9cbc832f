package com.prinonia.agent.xf.entity.option.respone;

import com.prinonia.agent.xf.entity.pojo.AgentSkillTag;
import java.io.Serializable;
import java.util.List;

/**
 * The agent as login and registration answer it (JSON names as the fields): session key, profile, store and city; verifiedResult 1 means the store check passed.
 */
public class AgentOpeResponse implements Serializable {

    public long agentId;
    public String sessionKey;
    public String mobile;
    public String trueName;
    public int agentGender;
    public String portrait;
    public String personality;
    public String cateerTime;
    public int cityId;
    public String cityName;
    public int storeId;
    public String storeName;
    public String brokerName;
    public String brokerMobile;
    public String callNumber;
    public boolean hasRequestedNewStore;
    public List<String> skillList;
    public List<AgentSkillTag> allSkillList;
    public int verifiedResult;

    public long getAgentId() {
        return agentId;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public int getAgentGender() {
        return agentGender;
    }

    public void setAgentGender(int agentGender) {
        this.agentGender = agentGender;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getPersonality() {
        return personality;
    }

    public void setPersonality(String personality) {
        this.personality = personality;
    }

    public String getCateerTime() {
        return cateerTime;
    }

    public void setCateerTime(String cateerTime) {
        this.cateerTime = cateerTime;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public String getBrokerMobile() {
        return brokerMobile;
    }

    public void setBrokerMobile(String brokerMobile) {
        this.brokerMobile = brokerMobile;
    }

    public String getCallNumber() {
        return callNumber;
    }

    public void setCallNumber(String callNumber) {
        this.callNumber = callNumber;
    }

    public boolean isHasRequestedNewStore() {
        return hasRequestedNewStore;
    }

    public void setHasRequestedNewStore(boolean hasRequestedNewStore) {
        this.hasRequestedNewStore = hasRequestedNewStore;
    }

    public List<String> getSkillList() {
        return skillList;
    }

    public void setSkillList(List<String> skillList) {
        this.skillList = skillList;
    }

    public List<AgentSkillTag> getAllSkillList() {
        return allSkillList;
    }

    public void setAllSkillList(List<AgentSkillTag> allSkillList) {
        this.allSkillList = allSkillList;
    }

    public int getVerifiedResult() {
        return verifiedResult;
    }

    public void setVerifiedResult(int verifiedResult) {
        this.verifiedResult = verifiedResult;
    }

}
