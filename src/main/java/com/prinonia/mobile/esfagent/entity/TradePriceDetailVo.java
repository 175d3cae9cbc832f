/*
 * Holds trade-price details from JSON via Gson. The prices and score are boxed types, so absent
 * keys stay null instead of becoming 0.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

public class TradePriceDetailVo extends BaseVo {
    @SerializedName("goodOriginPrice")
    private Integer goodOriginPrice; //原商品最低过户价格

    @SerializedName("goodTradePrice")
    private Integer goodTradePrice; //最低过户价格

    /**
     * The JSON key mealRightInfoDTO maps to a field named mealRightInfoVo, so renaming the field
     * keeps the JSON binding, but changing the annotation breaks it.
     */
    @SerializedName("mealRightInfoDTO")
    private EsfMealRightInfoVo mealRightInfoVo;

    @SerializedName("score")
    private Long score; //当前积分

    public Integer getGoodOriginPrice() {
        return goodOriginPrice;
    }

    public void setGoodOriginPrice(Integer goodOriginPrice) {
        this.goodOriginPrice = goodOriginPrice;
    }

    public EsfMealRightInfoVo getMealRightInfoVo() {
        return mealRightInfoVo;
    }

    public void setMealRightInfoVo(EsfMealRightInfoVo mealRightInfoVo) {
        this.mealRightInfoVo = mealRightInfoVo;
    }

    /**
     * Null when the key is absent; unboxing it without a null check throws.
     */
    public Long getScore() {
        return score;
    }

    public void setScore(Long score) {
        this.score = score;
    }
}
