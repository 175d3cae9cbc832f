/*
 * Gson response for a customer summary: five int counts and three company or user flags, read from
 * the keys in the annotations. A missing key leaves a count at 0 and a flag at false, so it cannot
 * be told apart from a real zero or false.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 客户数量状态，分公司状态
 */
public class CustomerMainPageVo extends BaseVo {

    @SerializedName("fddCust")
    private int fddCust;
    @SerializedName("canCallCust")
    private int canCallCust;
    @SerializedName("onFollowUpIn7")
    private int onFollowUpIn7;
    @SerializedName("unconfirmedPrivateCust")
    private int unconfirmedPrivateCust;
    @SerializedName("forthcomingGuide")
    private int forthcomingGuide;
    /**
     * Each annotation pins its JSON key to the full field name, including the is prefix. Renaming
     * the field or its accessors, such as isPaymentCompany and setPaymentCompany, does not change
     * which key Gson reads.
     */
    @SerializedName("isPaymentCompany")
    private boolean isPaymentCompany;
    @SerializedName("isSaaSOpenCompany")
    private boolean isSaaSOpenCompany;
    @SerializedName("isPrimeUser")
    private boolean isPrimeUser;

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

    public boolean isPrimeUser() {
        return isPrimeUser;
    }

    public void setPrimeUser(boolean primeUser) {
        isPrimeUser = primeUser;
    }

    public int getFddCust() {
        return fddCust;
    }

    public void setFddCust(int fddCust) {
        this.fddCust = fddCust;
    }

    public int getCanCallCust() {
        return canCallCust;
    }

    public void setCanCallCust(int canCallCust) {
        this.canCallCust = canCallCust;
    }

    public int getForthcomingGuide() {
        return forthcomingGuide;
    }

    public void setForthcomingGuide(int forthcomingGuide) {
        this.forthcomingGuide = forthcomingGuide;
    }

    public int getOnFollowUpIn7() {
        return onFollowUpIn7;
    }

    public void setOnFollowUpIn7(int onFollowUpIn7) {
        this.onFollowUpIn7 = onFollowUpIn7;
    }

    public int getUnconfirmedPrivateCust() {
        return unconfirmedPrivateCust;
    }

    public void setUnconfirmedPrivateCust(int unconfirmedPrivateCust) {
        this.unconfirmedPrivateCust = unconfirmedPrivateCust;
    }

}
