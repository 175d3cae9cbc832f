package com.quavanor.app.bean;

import java.io.Serializable;

/**
 * 代理申请城市的最新变化实体
 */
public class SecondHouseApplyEntity implements Serializable {

    /**
     * 申请对应城市的二手房总数量
     */
    public int cityCount ;
    /**
     * 申请城市的总数量
     */
    public int agentCount ;
    /**
     * 申请二手房的总数量
     */
    public int totalCount ;
}
