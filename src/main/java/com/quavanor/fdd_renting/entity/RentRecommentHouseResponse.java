/*
 * Serializable result of the recommended-listing request. It holds a total, the list of CellEntity
 * items, a skip flag that starts at 0, and an H5 list address.
 */
package com.quavanor.fdd_renting.entity;

import java.io.Serializable;
import java.util.List;

public class RentRecommentHouseResponse implements Serializable {

    /**
     * 查询总数
     */
    private Integer total;

    /**
     * 房源列表
     */
    private List<CellEntity> projects;

    /**
     * 是否跳转到h5列表
     */
    private Integer skipType = 0;

    /**
     * h5的列表跳转地址
     */
    private String H5SkipUrl;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * The getter and setter for houses read and write the projects field, so the accessor names
     * differ from the field they use.
     */
    public List<CellEntity> getHouses() {
        return projects;
    }

    public void setHouses(List<CellEntity> houses) {
        this.projects = houses;
    }

    public Integer getSkipType() {
        return skipType;
    }

    public void setSkipType(Integer skipType) {
        this.skipType = skipType;
    }

    public String getH5SkipUrl() {
        return H5SkipUrl;
    }

    public void setH5SkipUrl(String h5SkipUrl) {
        H5SkipUrl = h5SkipUrl;
    }
}
