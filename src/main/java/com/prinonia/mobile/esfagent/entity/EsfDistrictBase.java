/*
 * Holds one district as Gson reads it: its id and name, a parent id, and the list of its sections
 * as EsfSectionBase objects. The class only stores and returns these values; nothing here resolves
 * parentId to another district or checks that the sections belong to this one.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EsfDistrictBase extends BaseVo {
    @SerializedName("districtId")
    private Long districtId;
    @SerializedName("districtName")
    private String districtName;
    @SerializedName("sectionBaseList")
    private List<EsfSectionBase> sectionBaseList; // 街道信息
    @SerializedName("parentId")
    private Long parentId;

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(Long districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public List<EsfSectionBase> getSectionBaseList() {
        return sectionBaseList;
    }

    public void setSectionBaseList(List<EsfSectionBase> sectionBaseList) {
        this.sectionBaseList = sectionBaseList;
    }
}
