/*
 * Serializable query combining cityId, agentId, a keyword, the type code listed above the class,
 * esfHouseIds and newHouseIds lists, and a PageInfo for paging.
 */
package com.prinonia.agent.xf.entity.option.request;

import com.prinonia.agent.xf.entity.PageInfo;
import com.prinonia.agent.xf.entity.pojo.store.MyStoreEsfHouseId;

import java.io.Serializable;
import java.util.List;

//1-查询所有的 2-二手房  3-新房
public class MyStoreRequest implements Serializable{
    public int cityId;
    public int agentId;
    public List<MyStoreEsfHouseId> esfHouseIds;
    public List<Integer> newHouseIds;
    public String keyword;
    public int type;
    public PageInfo pageInfo;
}
