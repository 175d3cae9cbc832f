/*
 * Holds the counters and flags for a house main page read from JSON. Ten long fields carry counts
 * and five Boolean fields carry yes/no states, each bound to its same-named JSON key by
 * @SerializedName. The accessors only read and write the fields, so each value is exactly what the
 * payload gave or what a setter last stored.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

public class HouseMainPageVo extends BaseVo {

    /**
     * The myRelated* counts and myFreeDispatch are long primitives. A key missing from the
     * payload, or sent as JSON null, leaves 0, so a zero cannot be told apart from an absent
     * value.
     */
    @SerializedName("myRelatedHouse")
    private long myRelatedHouse;

    @SerializedName("myRelatedHouseHouseBenefit")
    private long myRelatedHouseHouseBenefit;

    @SerializedName("myFreeDispatch")
    private long myFreeDispatch;

    /**
     * The company* group follows the same rule. Its breakdown fields are stored independently of
     * companyRelatedHouse, and no sum relation between them is computed or enforced here.
     */
    @SerializedName("companyRelatedHouse")
    private long companyRelatedHouse;

    @SerializedName("companyRelatedHouseCreateByMe")
    private long companyRelatedHouseCreateByMe;

    @SerializedName("companyRelatedHouseMatchMyBiz")
    private long companyRelatedHouseMatchMyBiz;

    @SerializedName("companyRelatedHouseCheckRealFailed")
    private long companyRelatedHouseCheckRealFailed;

    @SerializedName("companyRelatedHouseNotFollowed")
    private long companyRelatedHouseNotFollowed;


    @SerializedName("holdHouse")
    private long holdHouse;

    /**
     * leftHoldCnt is stored as received next to holdHouse, and neither value is derived from the
     * other in this class.
     */
    @SerializedName("leftHoldCnt")
    private long leftHoldCnt;

    /**
     * Each flag is a boxed Boolean with three states: true, false, or null when the key is absent.
     * Test it with Boolean.TRUE.equals(...) rather than unboxing, since unboxing null throws
     * NullPointerException.
     */
    @SerializedName("isPaymentCompany")
    private Boolean isPaymentCompany;

    @SerializedName("isPrimeUser")
    private Boolean isPrimeUser;

    @SerializedName("isSaaSOpenCompany")
    private Boolean isSaaSOpenCompany;

    @SerializedName("bindStore")
    private Boolean bindStore;

    @SerializedName("certification")
    private Boolean certification;

    public long getMyRelatedHouse() {
        return myRelatedHouse;
    }

    public void setMyRelatedHouse(long myRelatedHouse) {
        this.myRelatedHouse = myRelatedHouse;
    }

    public long getMyRelatedHouseHouseBenefit() {
        return myRelatedHouseHouseBenefit;
    }

    public void setMyRelatedHouseHouseBenefit(long myRelatedHouseHouseBenefit) {
        this.myRelatedHouseHouseBenefit = myRelatedHouseHouseBenefit;
    }

    public long getMyFreeDispatch() {
        return myFreeDispatch;
    }

    public void setMyFreeDispatch(long myFreeDispatch) {
        this.myFreeDispatch = myFreeDispatch;
    }

    public long getCompanyRelatedHouse() {
        return companyRelatedHouse;
    }

    public void setCompanyRelatedHouse(long companyRelatedHouse) {
        this.companyRelatedHouse = companyRelatedHouse;
    }

    public long getCompanyRelatedHouseCreateByMe() {
        return companyRelatedHouseCreateByMe;
    }

    public void setCompanyRelatedHouseCreateByMe(long companyRelatedHouseCreateByMe) {
        this.companyRelatedHouseCreateByMe = companyRelatedHouseCreateByMe;
    }

    public long getCompanyRelatedHouseMatchMyBiz() {
        return companyRelatedHouseMatchMyBiz;
    }

    public void setCompanyRelatedHouseMatchMyBiz(long companyRelatedHouseMatchMyBiz) {
        this.companyRelatedHouseMatchMyBiz = companyRelatedHouseMatchMyBiz;
    }

    public long getCompanyRelatedHouseCheckRealFailed() {
        return companyRelatedHouseCheckRealFailed;
    }

    public void setCompanyRelatedHouseCheckRealFailed(long companyRelatedHouseCheckRealFailed) {
        this.companyRelatedHouseCheckRealFailed = companyRelatedHouseCheckRealFailed;
    }

    public long getCompanyRelatedHouseNotFollowed() {
        return companyRelatedHouseNotFollowed;
    }

    public void setCompanyRelatedHouseNotFollowed(long companyRelatedHouseNotFollowed) {
        this.companyRelatedHouseNotFollowed = companyRelatedHouseNotFollowed;
    }

    public long getHoldHouse() {
        return holdHouse;
    }

    public void setHoldHouse(long holdHouse) {
        this.holdHouse = holdHouse;
    }

    public long getLeftHoldCnt() {
        return leftHoldCnt;
    }

    public void setLeftHoldCnt(long leftHoldCnt) {
        this.leftHoldCnt = leftHoldCnt;
    }

    /**
     * Returns the field as it is, null included. EsfUserProfileVo exposes the same key as a
     * primitive through isPaymentCompany(), where absence becomes false instead.
     */
    public Boolean getPaymentCompany() {
        return isPaymentCompany;
    }

    public void setPaymentCompany(Boolean paymentCompany) {
        isPaymentCompany = paymentCompany;
    }

    public Boolean getPrimeUser() {
        return isPrimeUser;
    }

    public void setPrimeUser(Boolean primeUser) {
        isPrimeUser = primeUser;
    }

    public Boolean getSaaSOpenCompany() {
        return isSaaSOpenCompany;
    }

    public void setSaaSOpenCompany(Boolean saaSOpenCompany) {
        isSaaSOpenCompany = saaSOpenCompany;
    }

    public Boolean getBindStore() {
        return bindStore;
    }

    public void setBindStore(Boolean bindStore) {
        this.bindStore = bindStore;
    }

    /**
     * certification and bindStore follow the same three-state rule as the other flags.
     */
    public Boolean getCertification() {
        return certification;
    }

    public void setCertification(Boolean certification) {
        this.certification = certification;
    }
}
