/*
 * Listings in one agent's shop, together with their total count.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 微店房源列表
 */
public class MicroShopFlatListEntity implements Serializable {

    public int agentId;//经纪人id
    public List<MicroShopFlatEntity> flatList;
    public int totalCount;

}
