package com.prinonia.agent.xf.entity.option.request;

import com.prinonia.agent.xf.entity.PageInfo;
import java.io.Serializable;

/**
 * A search for new-house projects by key word near a place, one page at a time (JSON names as the fields).
 */
public class SearchPropertyRequest implements Serializable {

    private long cityId;
    private String cityName;
    private double lat;
    private double lng;
    private PageInfo page;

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

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

    public String keyWord;
    public int searchType;

}
