/*
 * Wraps a single HouseDetailVo read from the houseDetail key. Unlike EsfAppointDetailVo's getter,
 * getHouseDetailVo returns null rather than an empty object when the key is absent.
 */
package com.prinonia.mobile.esfagent.entity;

import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.google.gson.annotations.SerializedName;

public class EsfCommonHouseListVo extends BaseVo{
    @SerializedName("houseDetail")
    private HouseDetailVo mHouseDetailVo;

    public HouseDetailVo getHouseDetailVo() {
        return mHouseDetailVo;
    }

    public void setHouseDetailVo(HouseDetailVo mHouseDetailVo) {
        this.mHouseDetailVo = mHouseDetailVo;
    }
}
