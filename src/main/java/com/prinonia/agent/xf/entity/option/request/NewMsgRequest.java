package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;

/**
 * A query for the news of a category in a city, one page at a time (JSON names as the fields).
 */
public class NewMsgRequest implements Serializable {

    private long cityId;
    private String cityName;
    private int catId;
    private int pageNo;
    private int pageSize;

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

}
