/*
 * Builds a request body that Gson serializes. It holds boxed Long ids for the user, the sale and
 * rental listings, the host listing and several customer records, plus an optional target phone, a
 * source type and an on-sale flag. Every field is a wrapper type, so any field left unset stays
 * null, and Gson leaves null fields out of its JSON by default. createByCalleeVo fills most of
 * these fields from a callee object of the call-phone dialog view model.
 */
package com.prinonia.mobile.esfagent.entity;

import com.prinonia.mobile.esfagent.viewmodel.EsfDialogCallPhoneVm;
import com.google.gson.annotations.SerializedName;

public class AxbRequestVo extends BaseVo {

    /**
     * 用户ID，一般指代理人ID
     */
    @SerializedName("userId")
    private Long userId;

    /**
     * 放盘ID
     */
    @SerializedName("houseId")
    private Long houseId;

    /**
     * 出租放盘ID
     */
    @SerializedName("rentId")
    private Long rentId;

    /**
     * 公盘房源id
     */
    @SerializedName("hostId")
    private Long hostId;

    /**
     * 放客在中台的ID
     */
    @SerializedName("apCustId")
    private Long apCustId;

    /**
     * 联系人的中台ID
     */
    @SerializedName("linkmanId")
    private Long linkmanId;

    /**
     * 房估客FDD_CUST_ID
     */
    @SerializedName("fddCustId")
    private Long fddCustId;

    /**
     * Request对应B端的电话号码，一般是调取接口传入的'联系人电话'
     */
    @SerializedName( "targetPhoneB")
    private String targetPhoneB;

    /**
     * 来源类型：0经纪端(默认)、1 C端主播小程序
     */
    @SerializedName("type")
    private Integer type;

    @SerializedName("onSaleFlag")
    private Boolean onSaleFlag;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    public Long getApCustId() {
        return apCustId;
    }

    public void setApCustId(Long apCustId) {
        this.apCustId = apCustId;
    }

    public Long getLinkmanId() {
        return linkmanId;
    }

    public void setLinkmanId(Long linkmanId) {
        this.linkmanId = linkmanId;
    }

    public Long getFddCustId() {
        return fddCustId;
    }

    public void setFddCustId(Long fddCustId) {
        this.fddCustId = fddCustId;
    }

    public String getTargetPhoneB() {
        return targetPhoneB;
    }

    public void setTargetPhoneB(String targetPhoneB) {
        this.targetPhoneB = targetPhoneB;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Returns the boxed Boolean, so it is null until set, and unboxing it in a condition would
     * then throw NullPointerException. The setter takes a primitive boolean, so once the flag is
     * set it cannot be put back to null.
     */
    public Boolean isOnSaleFlag() {
        return onSaleFlag;
    }

    public void setOnSaleFlag(boolean onSaleFlag) {
        this.onSaleFlag = onSaleFlag;
    }

    public Long getRentId() {
        return rentId;
    }

    public void setRentId(Long rentId) {
        this.rentId = rentId;
    }

    public Long getHostId() {
        return hostId;
    }

    public void setHostId(Long hostId) {
        this.hostId = hostId;
    }

    /**
     * Returns a new request even for a null calleeVo, and then every field stays null. This method
     * never sets rentId or hostId.
     */
    public static AxbRequestVo createByCalleeVo(EsfDialogCallPhoneVm.CalleeVo calleeVo) {
        AxbRequestVo requestVo = new AxbRequestVo();

        if (calleeVo != null) {
            requestVo.setHouseId(calleeVo.getHouseId());
            requestVo.setOnSaleFlag(calleeVo.onSaleFlag);
            requestVo.setUserId(calleeVo.getUserId());
            requestVo.setApCustId(calleeVo.getApCustId());
            requestVo.setFddCustId(calleeVo.getFddCustId());
            requestVo.setLinkmanId(calleeVo.getLinkmanId());

            // targetPhoneB is copied from the callee's number only when its type is 1, the
            // mini-program source according to the type field's comment. For type 0 the phone
            // stays null.
            if (calleeVo.getType() == 1) {
                requestVo.setTargetPhoneB(calleeVo.getNumber());
            }

            requestVo.setType(calleeVo.getType());
            }

        return requestVo;
    }
}
