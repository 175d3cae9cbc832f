/*
 * Holds a user's package profile read from JSON: a personal MealRightInfoDTO, a company
 * EsfCompanyMealInfoVo and three primitive boolean flags, each tied to its key by @SerializedName.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 用户套餐服务实体类
 */
public class EsfUserProfileVo extends com.quavanor.mobile.fddhouseownersell.vo.BaseVo {

    /**
     * 用户权益套餐【个人】
     */
    @SerializedName("mealRightInfoDTO")
    private MealRightInfoDTO mealRightInfoDTO;

    /**
     * 用户权益套餐【公司】
     */
    @SerializedName("companyMealInfoDTO")
    private EsfCompanyMealInfoVo companyMealInfoDTO;

    /**
     * 判断是不是尊享用户
     */
    @SerializedName("isPrimeUser")
    private boolean isPrimeUser;

    /**
     * 判断公司是不是付费公司
     */
    @SerializedName("isPaymentCompany")
    private boolean isPaymentCompany;

    /**
     * HouseMainPageVo holds this same key as a nullable Boolean, but here it is a primitive, so a
     * missing or null JSON value leaves false and absence reads the same as false.
     */
    @SerializedName("isSaaSOpenCompany")
    private boolean isSaaSOpenCompany;

    /**
     * Both nested objects stay null when their key is missing from the payload, so callers check
     * them before reading rights.
     */
    public MealRightInfoDTO getMealRightInfoDTO() {
        return mealRightInfoDTO;
    }

    public void setMealRightInfoDTO(MealRightInfoDTO mealRightInfoDTO) {
        this.mealRightInfoDTO = mealRightInfoDTO;
    }

    public EsfCompanyMealInfoVo getCompanyMealInfoDTO() {
        return companyMealInfoDTO;
    }

    public void setCompanyMealInfoDTO(EsfCompanyMealInfoVo companyMealInfoDTO) {
        this.companyMealInfoDTO = companyMealInfoDTO;
    }

    public boolean isPrimeUser() {
        return isPrimeUser;
    }

    public void setPrimeUser(boolean primeUser) {
        isPrimeUser = primeUser;
    }

    public boolean isPaymentCompany() {
        return isPaymentCompany;
    }

    public void setPaymentCompany(boolean paymentCompany) {
        isPaymentCompany = paymentCompany;
    }

    public boolean isSaaSOpenCompany() {
        return isSaaSOpenCompany;
    }

    public void setSaaSOpenCompany(boolean saaSOpenCompany) {
        isSaaSOpenCompany = saaSOpenCompany;
    }
}
