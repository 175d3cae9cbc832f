/*
 * Holds the two long ids a claim response returns. Each stays 0 when its key is missing, so 0
 * signals an absent id.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

public class EsfClaimResponseVo extends BaseVo {
    @SerializedName("houseId")
    private long houseId;
    @SerializedName("cpHouseId")
    private long cpHouseId;

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public long getCpHouseId() {
        return cpHouseId;
    }

    public void setCpHouseId(long cpHouseId) {
        this.cpHouseId = cpHouseId;
    }
}
