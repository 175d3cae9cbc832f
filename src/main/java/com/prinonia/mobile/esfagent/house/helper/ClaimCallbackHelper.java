/*
 * Abstract Runnable that carries a house detail and a numeric house id for a subclass's run
 * method; update swaps the house in place and returns the same object so calls can be chained.
 */
package com.prinonia.mobile.esfagent.house.helper;

import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;

public abstract class ClaimCallbackHelper implements Runnable {
    private HouseDetailVo houseDetailVo;
    private long sassHouseId;
    /**
     * 动态更新自己对应的HouseVO
     * @param houseDetailVo
     */
    public ClaimCallbackHelper update(HouseDetailVo houseDetailVo) {
        this.houseDetailVo = houseDetailVo;
        return this;
    }

    protected HouseDetailVo getHouse() {
        return houseDetailVo;
    }

    public long getSassHouseId() {
        return sassHouseId;
    }

    public void setSassHouseId(long sassHouseId) {
        this.sassHouseId = sassHouseId;
    }
}
