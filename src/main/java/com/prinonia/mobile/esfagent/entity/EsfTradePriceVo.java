/*
 * Carries a trade price quote read from JSON: two int prices, a long score, a nested
 * EsfMealRightInfoVo and two nullable Boolean flags. Each field is bound to the JSON key named in
 * its @SerializedName, and the accessors read and write the fields with no conversion.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

public class EsfTradePriceVo extends BaseVo {

    /**
     * Prices are int, so a JSON value with a fraction or above 2147483647 fails to parse under
     * Gson instead of being truncated.
     */
    @SerializedName("goodOriginPrice")
    private int goodOriginPrice;

    /**
     * The JSON key is mealRightInfoDTO while the field is mealRightInfo; the annotation alone
     * fixes the key, so renaming the field keeps the mapping.
     */
    @SerializedName("mealRightInfoDTO")
    private EsfMealRightInfoVo mealRightInfo;

    @SerializedName("score")
    private long score;

    @SerializedName("goodTradePrice")
    private int goodTradePrice;

    /**
     * Both flags are boxed, so a missing key leaves null and unboxing the getter result then
     * throws NullPointerException.
     */
    @SerializedName("isPaymentCompany")
    private Boolean isPaymentCompany;

    @SerializedName("isPrimeUser")
    private Boolean isPrimeUser;

    public int getGoodOriginPrice() {
        return goodOriginPrice;
    }

    public void setGoodOriginPrice(int goodOriginPrice) {
        this.goodOriginPrice = goodOriginPrice;
    }

    public EsfMealRightInfoVo getMealRightInfo() {
        return mealRightInfo;
    }

    public void setMealRightInfo(EsfMealRightInfoVo mealRightInfo) {
        this.mealRightInfo = mealRightInfo;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public int getGoodTradePrice() {
        return goodTradePrice;
    }

    public void setGoodTradePrice(int goodTradePrice) {
        this.goodTradePrice = goodTradePrice;
    }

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
}
