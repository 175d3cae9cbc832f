package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;
import java.util.List;

/**
 * RecommendRequestVo: the fields that the screens read and write (JSON names as the fields).
 */
public class RecommendRequestVo implements Serializable {

    private List<Long> custIds;
    private String recommendReason;
    private List<Long> houseIds;

    public List<Long> getCustIds() {
        return custIds;
    }

    public void setCustIds(List<Long> custIds) {
        this.custIds = custIds;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    public List<Long> getHouseIds() {
        return houseIds;
    }

    public void setHouseIds(List<Long> houseIds) {
        this.houseIds = houseIds;
    }
}
