/*
 * Carries the recommended houses for an operations group chat and a flag telling whether the city
 * supports such recommendations. Both values are only stored and returned through plain getters
 * and setters, which keep the caller's list reference as is.
 */
package com.quavanor.app.bean;

import java.util.List;

/**
 * 运营群聊推荐房源返回对象
 */
public class OperationHouseResponse {

    /**
     * 返回结果
     */
    private List<RecommendOperationHouse> houseList;
    /**
     * 城市是否支持推荐运行房源
     */
    private boolean cityIsSupportRecommend;

    public List<RecommendOperationHouse> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<RecommendOperationHouse> houseList) {
        this.houseList = houseList;
    }

    public boolean isCityIsSupportRecommend() {
        return cityIsSupportRecommend;
    }

    public void setCityIsSupportRecommend(boolean cityIsSupportRecommend) {
        this.cityIsSupportRecommend = cityIsSupportRecommend;
    }
}
