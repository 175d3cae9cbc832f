/*
 * Adds customer filters to the pageNo and pageSize inherited from PageInfo.
 */
package com.quavanor.app.fddmvp.request;

import java.io.Serializable;

/**
 * 客源管理分页
 */
public class CustomerPageInfo extends PageInfo implements Serializable {
    public int guideStatus;
    public String searchKey; // 搜索
    public int guideTime;
}
