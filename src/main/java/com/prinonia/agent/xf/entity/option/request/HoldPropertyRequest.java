/*
 * Serializable request naming one property by houseId, together with its cityId and the agentId.
 */
package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;

/**
 * @Description: 添加或删除售楼的楼盘的请求实体类
 */
public class HoldPropertyRequest implements Serializable{

    public int houseId;
    /**
     * 楼盘所属城市id
     */
    public int cityId;

    /**
     * 经纪人id
     */
    public int agentId;

}
