/*
 * Holds a project entry in a paged list along with a selection flag; identity is projectId only.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

/**
 * 业主分页对应的数据
 */
public class SmallHousePageListEntity implements Serializable{

    public String distance;
    public int projectId;
    public String projectName;
    public String regionsName;

    /**是否被选中*/
    public boolean isCheck;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SmallHousePageListEntity that = (SmallHousePageListEntity) o;

        // isCheck and the other fields are ignored, so a selected copy equals an unselected one,
        // and contains or indexOf find an entry by id.
        return projectId == that.projectId;
    }

    @Override
    public int hashCode() {
        // Returns projectId, matching equals.
        return projectId;
    }
}
