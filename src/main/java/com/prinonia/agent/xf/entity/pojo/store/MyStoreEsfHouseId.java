/*
 * Pairs the two long ids of one second-hand listing: cpHouseId and saasHouseId.
 */
package com.prinonia.agent.xf.entity.pojo.store;

import java.io.Serializable;

/**
 * Description :  二手房房源id
 */

public class MyStoreEsfHouseId implements Serializable {
    public long cpHouseId;
    public long saasHouseId;
}
