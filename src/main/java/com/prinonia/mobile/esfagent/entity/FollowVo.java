/*
 * Gson model of house follow records: a total read from its own key and a list of
 * HouseFollowRecordVo. Nothing here ties total to the size of followList.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;
import com.prinonia.agent.xf.entity.pojo.house.HouseFollowRecordVo;

import java.util.List;

public class FollowVo extends BaseVo {

    @SerializedName("total")
    private int total;
    @SerializedName("followList")
    private List<HouseFollowRecordVo> followList;

    public List<HouseFollowRecordVo> getFollowList() {
        return followList;
    }

    public void setFollowList(List<HouseFollowRecordVo> followList) {
        this.followList = followList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
