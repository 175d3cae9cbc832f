/*
 * Holds the result Gson parses from a house pre-check response: an id and a text for a repeated
 * house, plus that house's full record as a nested EsfSellHouseVo.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

public class EsfPreCheckHouseResponseVo extends BaseVo {
    @SerializedName("repeatHouseId")
    private long repeatHouseId;

    @SerializedName("repeatHouse")
    private String repeatHouse;

    /**
     * Gson builds this nested object from the repeatHouseRaw JSON object, and the field stays null
     * when the response has no such key.
     */
    @SerializedName("repeatHouseRaw")
    private EsfSellHouseVo repeatHouseRaw;

    public long getRepeatHouseId() {
        return repeatHouseId;
    }

    public void setRepeatHouseId(long repeatHouseId) {
        this.repeatHouseId = repeatHouseId;
    }

    public String getRepeatHouse() {
        return repeatHouse;
    }

    public void setRepeatHouse(String repeatHouse) {
        this.repeatHouse = repeatHouse;
    }

    public EsfSellHouseVo getRepeatHouseRaw() {
        return repeatHouseRaw;
    }

    public void setRepeatHouseRaw(EsfSellHouseVo repeatHouseRaw) {
        this.repeatHouseRaw = repeatHouseRaw;
    }
}
