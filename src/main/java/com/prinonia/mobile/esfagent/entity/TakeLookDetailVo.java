/*
 * Holds one guided-viewing record from JSON: the agent, customer and guide ids, the times, the
 * status and the list of house details. Gson fills the fields by their @SerializedName keys, and
 * the accessors pass values through unchanged.
 */
package com.prinonia.mobile.esfagent.entity;

import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TakeLookDetailVo extends BaseVo {

    @SerializedName("guideEstate")
    private List<HouseDetailVo> guideEstate;
    @SerializedName("agentId")
    private long agentId;

    @SerializedName("createTime")
    private long createTime;

    @SerializedName("customerId")
    private long customerId;

    @SerializedName("guideId")
    private long guideId;

    @SerializedName("status")
    private int status;  //1:'带看待分责',2:'带看待确认',3:'带看待点评',4:'带看已完成',5:'带看已取消'


    @SerializedName("houseCount")
    private int houseCount;

    @SerializedName("guideTime")
    private long guideTime;

    /**
     * Returns the held list, or null when the key is absent. houseCount is read separately from
     * the JSON and is not derived from this list's size.
     */
    public List<HouseDetailVo> getGuideEstate() {
        return guideEstate;
    }

    public void setGuideEstate(List<HouseDetailVo> guideEstate) {
        this.guideEstate = guideEstate;
    }

    public long getAgentId() {
        return agentId;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    /**
     * Like guideTime, this is a raw long with no unit stated in this class; 0 when the key is
     * absent.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public long getGuideId() {
        return guideId;
    }

    public void setGuideId(long guideId) {
        this.guideId = guideId;
    }

    /**
     * The codes run from 1 to 5; 0 is not one of them and is what an absent key leaves.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getHouseCount() {
        return houseCount;
    }

    public void setHouseCount(int houseCount) {
        this.houseCount = houseCount;
    }

    public long getGuideTime() {
        return guideTime;
    }

    public void setGuideTime(long guideTime) {
        this.guideTime = guideTime;
    }
}
