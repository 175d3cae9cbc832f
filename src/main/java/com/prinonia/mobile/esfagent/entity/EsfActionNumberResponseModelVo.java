/*
 * Gson response with six counts and a SaaS-company flag. The counts are kept as strings rather
 * than ints, so callers must parse them before any arithmetic and get null when a key is absent.
 * Only isSaaSOpenCompany is a primitive, and it reads false when missing.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 工作台数量模型
 */
public class EsfActionNumberResponseModelVo extends BaseVo {

    /**
     * Gson also accepts a JSON number into a String field, so a value sent as 12 is stored as
     * "12".
     */
    @SerializedName("custDevCnt")
    private String custDevCnt;

    @SerializedName("followCustCnt")
    private String followCustCnt;

    @SerializedName("followHouseCnt")
    private String followHouseCnt;

    @SerializedName("guideCustCnt")
    private String guideCustCnt;

    @SerializedName("houseCheckRealCnt")
    private String houseCheckRealCnt;

    @SerializedName("houseDevCnt")
    private String houseDevCnt;

    /**
     * 是否是已开通SaaS的公司
     */
    @SerializedName("isSaaSOpenCompany")
    private boolean isSaaSOpenCompany;

    public boolean isSaaSOpenCompany() {
        return isSaaSOpenCompany;
    }

    public void setSaaSOpenCompany(boolean saaSOpenCompany) {
        isSaaSOpenCompany = saaSOpenCompany;
    }

    public String getCustDevCnt() {
        return custDevCnt;
    }

    public void setCustDevCnt(String custDevCnt) {
        this.custDevCnt = custDevCnt;
    }

    public String getFollowCustCnt() {
        return followCustCnt;
    }

    public void setFollowCustCnt(String followCustCnt) {
        this.followCustCnt = followCustCnt;
    }

    public String getFollowHouseCnt() {
        return followHouseCnt;
    }

    public void setFollowHouseCnt(String followHouseCnt) {
        this.followHouseCnt = followHouseCnt;
    }

    public String getGuideCustCnt() {
        return guideCustCnt;
    }

    public void setGuideCustCnt(String guideCustCnt) {
        this.guideCustCnt = guideCustCnt;
    }

    public String getHouseCheckRealCnt() {
        return houseCheckRealCnt;
    }

    public void setHouseCheckRealCnt(String houseCheckRealCnt) {
        this.houseCheckRealCnt = houseCheckRealCnt;
    }

    public String getHouseDevCnt() {
        return houseDevCnt;
    }

    public void setHouseDevCnt(String houseDevCnt) {
        this.houseDevCnt = houseDevCnt;
    }
}
