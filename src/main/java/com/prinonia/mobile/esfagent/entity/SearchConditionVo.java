/*
 * Holds search filters as public fields with no accessors. The starting values are -1 for ids and
 * prices, null for the keyword and empty for the house model. Gson builds the object through its
 * no-arg constructor, so these values stay whenever a key is absent.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

public class SearchConditionVo extends BaseVo {

    //搜索关键字
    @SerializedName("searchByKeyword")
    public String searchByKeyword = null;

    //搜索结果：区域
    @SerializedName("searchByDistrictId")
    public long searchByDistrictId = -1; //搜索结果：区域

    //搜索结果：板块
    @SerializedName("searchBySectionId")
    public long searchBySectionId = -1; //搜索结果：板块

    //搜索结果：户型
    @SerializedName("searchByHouseModel")
    public String searchByHouseModel = "";//搜索结果：户型

    //搜索结果：价格
    @SerializedName("searchByBeginPrice")
    public int searchByBeginPrice = -1; //招幕结果：最低价格
    /**
     * Independent of the begin price; a filter with only an upper bound leaves the begin price at
     * -1.
     */
    @SerializedName("searchByEndPrice")
    public int searchByEndPrice = -1;   //招慕结果：最高价格

    //全局排序
    @SerializedName("searchBySortContidition")
    public int searchBySortContidition = 1; //招幕结果：排序

}
