package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * EsfHouseItemVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfHouseItemVo implements Serializable {

    private long houseId;

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }
}
