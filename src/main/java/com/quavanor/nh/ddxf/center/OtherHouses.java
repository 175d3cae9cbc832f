/*
 * Serializable holder for a block of additional houses. It carries an estate name, a logo, a
 * minimum commission with its text, two lists of base house info, a summary text, a type flag and
 * an available count. Accessors only store and return references, and nothing here keeps the two
 * lists in step.
 */
package com.quavanor.nh.ddxf.center;

import java.io.Serializable;
import java.util.List;

public class OtherHouses implements Serializable {

    private String housingEstateName;

    private String logoUrl;

    /**
     * Minimum commission as a boxed Long, null when absent.
     */
    private Long minCommission;

    private String commissonDesc;

    /**
     * houseList and pageData are separate fields of the same element type; neither is filled from
     * the other.
     */
    private List<RentHouseBaseInfo> houseList;

    private List<RentHouseBaseInfo> pageData;

    private String summarizeDesc;

    /** 1：小区推荐 2：列表推荐*/
    private Integer houseType;

    /** 在租的总数量*/
    private Integer totalAvailable;

    public OtherHouses() {
        super();
    }

    /**
     * houseType is nullable, so unboxing it straight into an int throws when it is unset.
     */
    public Integer getHouseType() {
        return houseType;
    }

    public void setHouseType(Integer houseType) {
        this.houseType = houseType;
    }

    /**
     * Nullable count; treat null as unknown rather than zero.
     */
    public Integer getTotalAvailable() {
        return totalAvailable;
    }

    public void setTotalAvailable(Integer totalAvailable) {
        this.totalAvailable = totalAvailable;
    }


    public String getSummarizeDesc() {
        return summarizeDesc;
    }

    public void setSummarizeDesc(String summarizeDesc) {
        this.summarizeDesc = summarizeDesc;
    }

    public List<RentHouseBaseInfo> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<RentHouseBaseInfo> houseList) {
        this.houseList = houseList;
    }

    public String getHousingEstateName() {
        return housingEstateName;
    }

    public void setHousingEstateName(String housingEstateName) {
        this.housingEstateName = housingEstateName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public Long getMinCommission() {
        return minCommission;
    }

    public void setMinCommission(Long minCommission) {
        this.minCommission = minCommission;
    }

    public String getCommissonDesc() {
        return commissonDesc;
    }

    public void setCommissonDesc(String commissonDesc) {
        this.commissonDesc = commissonDesc;
    }

    public List<RentHouseBaseInfo> getPageData() {
        return pageData;
    }

    public void setPageData(List<RentHouseBaseInfo> pageData) {
        this.pageData = pageData;
    }
}
