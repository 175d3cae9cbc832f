/*
 * Gson-mapped entry for one price change on a house: the old and new price as floats, the
 * operating time, the operator's id, name and type, a description, and the operator's
 * UserBaseInfoVo. Only getOperatorName and getOperatorType turn null into an empty string; every
 * other getter returns the stored value as it is.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import com.prinonia.agent.xf.entity.pojo.BaseVo;
import com.prinonia.agent.xf.entity.pojo.UserBaseInfoVo;
import com.google.gson.annotations.SerializedName;

public class EsfHousePriceChangeHistoryVo extends BaseVo {

    @SerializedName("houseId")
    private long houseId;

    /**
     * Float prices hold about seven significant digits, so large values may print rounded; both
     * prices default to 0 when absent.
     */
    @SerializedName("newPrice")
    private float newPrice;

    @SerializedName("oldPrice")
    private float oldPrice;

    @SerializedName("operatingTime")
    private long operatingTime;

    @SerializedName("operatorId")
    private long operatorId;

    @SerializedName("operatorName")
    private String operatorName;

    @SerializedName("priceChangeDes")
    private String priceChangeDes;

    @SerializedName("operatorType")
    private String operatorType;

    @SerializedName("userBaseInfoDTO")
    private UserBaseInfoVo userBaseInfoDTO;

    public UserBaseInfoVo getUserBaseInfoDTO() {
        return userBaseInfoDTO;
    }

    public void setUserBaseInfoDTO(UserBaseInfoVo userBaseInfoDTO) {
        this.userBaseInfoDTO = userBaseInfoDTO;
    }

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public float getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(float newPrice) {
        this.newPrice = newPrice;
    }

    public float getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(float oldPrice) {
        this.oldPrice = oldPrice;
    }

    public long getOperatingTime() {
        return operatingTime;
    }

    public void setOperatingTime(long operatingTime) {
        this.operatingTime = operatingTime;
    }

    public long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(long operatorId) {
        this.operatorId = operatorId;
    }

    /**
     * Returns "" when the name was absent or set to null, so callers can display or concatenate it
     * without a null check, while the field itself still holds the null.
     */
    public String getOperatorName() {
        return operatorName == null ? "" : operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorType() {
        return operatorType == null ? "" : operatorType;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    /**
     * Unlike the operator name and type, this getter returns null when the key was missing.
     */
    public String getPriceChangeDes() {
        return priceChangeDes;
    }

    public void setPriceChangeDes(String priceChangeDes) {
        this.priceChangeDes = priceChangeDes;
    }
}
