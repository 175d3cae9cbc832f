/*
 * Holds one agent's profile as Gson fills it from a JSON response: contact and identity fields,
 * organisation and city ids, several counts, and nested objects for career, indicators, level and
 * two meal-info records. Each field's JSON key comes from its @SerializedName string, not from the
 * Java field name. Changing an annotation value therefore breaks reading any payload that still
 * uses the old key. Accessors only read or write the field, with no copying, checks or defaults.
 * Nested objects stay null when the JSON omits them.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

public class EsfAgentInfoVo extends BaseVo {
    @SerializedName("cellphone")
    private String cellphone;
    @SerializedName("name")
    private String name;
    /**
     * orgId, orgType, roleId and the counts are int, while userId and cityId are long. A JSON
     * number beyond int range under one of the int keys makes Gson fail the whole parse instead of
     * truncating the value.
     */
    @SerializedName("orgId")
    private int orgId;
    @SerializedName("orgName")
    private String orgName;
    @SerializedName("orgType")
    private int orgType;
    @SerializedName("cityId")
    private long cityId;
    @SerializedName("portrait")
    private String portrait;
    /**
     * Nested object with no lazy default. Callers get null from getUserCareerInfo when the key is
     * missing.
     */
    @SerializedName("userCareerInfo")
    private EsfAgentCareerInfoVo userCareerInfo;
    @SerializedName("userId")
    private long userId;
    @SerializedName("roleId")
    private int roleId;
    /**
     * Primitive boolean, so a missing verified key leaves false. That cannot be told apart from an
     * explicit false.
     */
    @SerializedName("verified")
    private boolean verified;
    @SerializedName("employeeCnt")
    private int employeeCnt;
    @SerializedName("storeCnt")
    private int storeCnt;
    @SerializedName("indicator")
    private EsfAgentIndicatorVo indicator;
    @SerializedName("levelDetail")
    private AgentLevelVo levelDetail;
    @SerializedName("privateCustCnt")
    private int privateCustCnt;
    /**
     * The JSON key carries a DTO suffix that the field and its accessors drop. Gson matches on the
     * annotation, so the incoming key must stay mealRightInfoDTO.
     */
    @SerializedName("mealRightInfoDTO")
    private EsfMealRightInfoVo mealRightInfo;
    /**
     * The accessors are named after the field (getCompanyMealInfoVo), not after the key
     * companyMealInfoDTO. Search by the key when tracing server data.
     */
    @SerializedName("companyMealInfoDTO")
    private EsfCompanyMealInfoVo companyMealInfoVo;
    /**
     * Like verified, a missing key reads as false.
     */
    @SerializedName("focusCell")//是否关注楼盘，true:关注，false:取消关注
    private boolean focusCell;

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getOrgType() {
        return orgType;
    }

    public void setOrgType(int orgType) {
        this.orgType = orgType;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public EsfAgentCareerInfoVo getUserCareerInfo() {
        return userCareerInfo;
    }

    public void setUserCareerInfo(EsfAgentCareerInfoVo userCareerInfo) {
        this.userCareerInfo = userCareerInfo;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    /**
     * Boolean getters use the is prefix (isVerified, isFocusCell), as bean conventions expect for
     * primitive booleans.
     */
    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public int getEmployeeCnt() {
        return employeeCnt;
    }

    public void setEmployeeCnt(int employeeCnt) {
        this.employeeCnt = employeeCnt;
    }

    public int getStoreCnt() {
        return storeCnt;
    }

    public void setStoreCnt(int storeCnt) {
        this.storeCnt = storeCnt;
    }

    public EsfAgentIndicatorVo getIndicator() {
        return indicator;
    }

    public void setIndicator(EsfAgentIndicatorVo indicator) {
        this.indicator = indicator;
    }

    public AgentLevelVo getLevelDetail() {
        return levelDetail;
    }

    public void setLevelDetail(AgentLevelVo levelDetail) {
        this.levelDetail = levelDetail;
    }

    public int getPrivateCustCnt() {
        return privateCustCnt;
    }

    public void setPrivateCustCnt(int privateCustCnt) {
        this.privateCustCnt = privateCustCnt;
    }

    public EsfMealRightInfoVo getMealRightInfo() {
        return mealRightInfo;
    }

    public void setMealRightInfo(EsfMealRightInfoVo mealRightInfo) {
        this.mealRightInfo = mealRightInfo;
    }

    public EsfCompanyMealInfoVo getCompanyMealInfoVo() {
        return companyMealInfoVo;
    }

    public void setCompanyMealInfoVo(EsfCompanyMealInfoVo companyMealInfoVo) {
        this.companyMealInfoVo = companyMealInfoVo;
    }

    public boolean isFocusCell() {
        return focusCell;
    }

    public void setFocusCell(boolean focusCell) {
        this.focusCell = focusCell;
    }
}
