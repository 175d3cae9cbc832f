package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;
import java.util.List;

/**
 * EsfCustomerSearchVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfCustomerSearchVo implements Serializable {

    private Boolean connectFlag;
    private Boolean unconfirmed;
    private int type;
    private long agentId;
    private int pageNo;
    private int pageSize;
    private String queryString;
    private long storeId;
    private List<Integer> guideStatus;
    private Long followUpAgentId;
    private Long lastFollowupTimeStart;
    private Long lastFollowupTimeEnd;
    private Long createAgentId;
    private long createTimeStart;
    private long createTimeEnd;
    private Long districtId;
    private Long sectionId;
    private List<Integer> shi;
    private Double priceStart;
    private Double priceEnd;
    private List<Integer> levels;
    private List<Integer> houseTypes;
    private String sortKey;

    public Boolean getConnectFlag() {
        return connectFlag;
    }

    public void setConnectFlag(Boolean connectFlag) {
        this.connectFlag = connectFlag;
    }

    public Boolean getUnconfirmed() {
        return unconfirmed;
    }

    public void setUnconfirmed(Boolean unconfirmed) {
        this.unconfirmed = unconfirmed;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getAgentId() {
        return agentId;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getQueryString() {
        return queryString;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public List<Integer> getGuideStatus() {
        return guideStatus;
    }

    public void setGuideStatus(List<Integer> guideStatus) {
        this.guideStatus = guideStatus;
    }

    public Long getFollowUpAgentId() {
        return followUpAgentId;
    }

    public void setFollowUpAgentId(Long followUpAgentId) {
        this.followUpAgentId = followUpAgentId;
    }

    public Long getLastFollowupTimeStart() {
        return lastFollowupTimeStart;
    }

    public void setLastFollowupTimeStart(Long lastFollowupTimeStart) {
        this.lastFollowupTimeStart = lastFollowupTimeStart;
    }

    public Long getLastFollowupTimeEnd() {
        return lastFollowupTimeEnd;
    }

    public void setLastFollowupTimeEnd(Long lastFollowupTimeEnd) {
        this.lastFollowupTimeEnd = lastFollowupTimeEnd;
    }

    public Long getCreateAgentId() {
        return createAgentId;
    }

    public void setCreateAgentId(Long createAgentId) {
        this.createAgentId = createAgentId;
    }

    public long getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(long createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public long getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(long createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public Long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(Long districtId) {
        this.districtId = districtId;
    }

    public Long getSectionId() {
        return sectionId;
    }

    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    public List<Integer> getShi() {
        return shi;
    }

    public void setShi(List<Integer> shi) {
        this.shi = shi;
    }

    public Double getPriceStart() {
        return priceStart;
    }

    public void setPriceStart(Double priceStart) {
        this.priceStart = priceStart;
    }

    public Double getPriceEnd() {
        return priceEnd;
    }

    public void setPriceEnd(Double priceEnd) {
        this.priceEnd = priceEnd;
    }

    public List<Integer> getLevels() {
        return levels;
    }

    public void setLevels(List<Integer> levels) {
        this.levels = levels;
    }

    public List<Integer> getHouseTypes() {
        return houseTypes;
    }

    public void setHouseTypes(List<Integer> houseTypes) {
        this.houseTypes = houseTypes;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }
}
