package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;
import java.util.List;

/**
 * RecommendHouseRequestParamVo: the fields that the screens read and write (JSON names as the fields).
 */
public class RecommendHouseRequestParamVo implements Serializable {

    private List<Long> custIds;
    private List<Long> houseIds;
    private String recommendReason;
    private long custId;

    public List<Long> getCustIds() {
        return custIds;
    }

    public void setCustIds(List<Long> custIds) {
        this.custIds = custIds;
    }

    public List<Long> getHouseIds() {
        return houseIds;
    }

    public void setHouseIds(List<Long> houseIds) {
        this.houseIds = houseIds;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    public long getCustId() {
        return custId;
    }

    public void setCustId(long custId) {
        this.custId = custId;
    }
}
