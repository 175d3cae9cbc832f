/*
 * Bundles one appointment from a JSON response. It holds base info, customer info and house detail
 * as nested objects, plus ids, a server timestamp and a list of follow-up records. Three getters
 * create an empty object when their field is null, so callers can chain into base, customer or
 * house info without null checks. followList gets no such default.
 */
package com.prinonia.mobile.esfagent.entity;

import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EsfAppointDetailVo extends BaseVo {
    @SerializedName("appointBaseInfo")
    private EsfAppointBaseInfoVo appointBaseInfo;
    @SerializedName("appointmentId")
    private long appointmentId;
    @SerializedName("conversationId")
    private String conversationId;
    @SerializedName("custInfo")
    private EsfCustomerInfoVo custInfo;
    @SerializedName("houseDetail")
    private HouseDetailVo houseDetail;
    /**
     * A primitive long, so it is 0 when the key is missing.
     */
    @SerializedName("serverTimeStamp")
    private long serverTimeStamp;
    @SerializedName("followList")
    private List<EsfAppointmentFollowRecordVo> followList;
    public EsfAppointBaseInfoVo getAppointBaseInfo() {
        // Lazy default: the first call on an object whose JSON lacked appointBaseInfo stores a
        // fresh empty instance. Later calls return that same instance, so changes made through it
        // stick.
        if (appointBaseInfo == null) {
            appointBaseInfo = new EsfAppointBaseInfoVo();
        }
        return appointBaseInfo;
    }

    public void setAppointBaseInfo(EsfAppointBaseInfoVo appointBaseInfo) {
        this.appointBaseInfo = appointBaseInfo;
    }

    public long getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(long appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public EsfCustomerInfoVo getCustInfo() {
        // Calling this getter changes the object. After it, Gson serialization emits an empty
        // custInfo rather than leaving the key out, because Gson omits only null fields by
        // default.
        if (custInfo == null) {
            custInfo = new EsfCustomerInfoVo();
        }
        return custInfo;
    }

    public void setCustInfo(EsfCustomerInfoVo custInfo) {
        this.custInfo = custInfo;
    }

    public HouseDetailVo getHouseDetail() {
        // Same lazy default for the house detail. The created HouseDetailVo comes from its
        // no-argument constructor.
        if (houseDetail == null) {
            houseDetail = new HouseDetailVo();
        }
        return houseDetail;
    }

    public void setHouseDetail(HouseDetailVo houseDetail) {
        this.houseDetail = houseDetail;
    }

    public long getServerTimeStamp() {
        return serverTimeStamp;
    }

    public void setServerTimeStamp(long serverTimeStamp) {
        this.serverTimeStamp = serverTimeStamp;
    }

    public List<EsfAppointmentFollowRecordVo> getFollowList() {
        // Returns null when the JSON has no followList, unlike the three defaulted getters.
        // Callers must check before iterating.
        return followList;
    }

    public void setFollowList(List<EsfAppointmentFollowRecordVo> followList) {
        this.followList = followList;
    }
}
