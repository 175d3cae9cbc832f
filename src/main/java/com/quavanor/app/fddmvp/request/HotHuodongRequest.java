/*
 * Serializable request holding a page plus city, region, activity type and agent id filters.
 */
package com.quavanor.app.fddmvp.request;

import java.io.Serializable;

/**
 * 热门活动请求
 */
public class HotHuodongRequest implements Serializable {
    public PageInfo page;
    public int cityId;
    public int regionId;
    public int activityType;
    public int agentId;
}
