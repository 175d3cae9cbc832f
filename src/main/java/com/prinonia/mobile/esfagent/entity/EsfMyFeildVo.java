package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * EsfMyFeildVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfMyFeildVo implements Serializable {

    private int canAdd;
    private boolean ifHasDic;
    private long cellId;
    private String cellName;
    private String added;
    private String districtName;
    private String sectionName;

    public int getCanAdd() {
        return canAdd;
    }

    public void setCanAdd(int canAdd) {
        this.canAdd = canAdd;
    }

    public boolean isIfHasDic() {
        return ifHasDic;
    }

    public void setIfHasDic(boolean ifHasDic) {
        this.ifHasDic = ifHasDic;
    }

    public long getCellId() {
        return cellId;
    }

    public void setCellId(long cellId) {
        this.cellId = cellId;
    }

    public String getCellName() {
        return cellName;
    }

    public void setCellName(String cellName) {
        this.cellName = cellName;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
