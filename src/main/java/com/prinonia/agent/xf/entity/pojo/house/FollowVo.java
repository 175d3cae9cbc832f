/*
 * Holds one page of house follow records as mapped from JSON by Gson: the record list under
 * "followList" and a count under "total".
 */
package com.prinonia.agent.xf.entity.pojo.house;

import com.prinonia.agent.xf.entity.pojo.BaseVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowVo extends BaseVo {

    @SerializedName("followList")
    private List<HouseFollowRecordVo> followList;

    /**
     * A primitive int, so a response without "total" leaves it at 0 rather than null.
     */
    @SerializedName("total")
    private int total;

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
