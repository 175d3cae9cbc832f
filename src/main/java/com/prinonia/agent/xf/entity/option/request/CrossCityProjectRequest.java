/*
 * Request body for listing projects in another city: cityId, the crossCityId to list, and a
 * PageInfo page for paging.
 */
package com.prinonia.agent.xf.entity.option.request;

import com.prinonia.agent.xf.entity.PageInfo;

import java.io.Serializable;

/**
 * 异city楼盘列表
 */
public class CrossCityProjectRequest implements Serializable{

    /**
     * cityId : 0
     * crossCityId : 0
     * page : {"desc":true,"pageIndex":1,"pageSize":2147483647,"sort":"string","stats":{}}
     */

    public int cityId;
    public int crossCityId;
    public PageInfo page;


}
