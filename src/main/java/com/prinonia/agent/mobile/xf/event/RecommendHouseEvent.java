/*
 * Mutable holder for one HouseDetailVo. It does not extend BaseEvent, so EventHelper.postEvent
 * does not accept it.
 */
package com.prinonia.agent.mobile.xf.event;

import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;

public class RecommendHouseEvent {
    private HouseDetailVo houseDetailVo;

    public RecommendHouseEvent(HouseDetailVo houseDetailVo) {
        this.houseDetailVo = houseDetailVo;
    }

    public HouseDetailVo getHouseDetailVo() {
        return houseDetailVo;
    }

    public void setHouseDetailVo(HouseDetailVo houseDetailVo) {
        this.houseDetailVo = houseDetailVo;
    }
}
