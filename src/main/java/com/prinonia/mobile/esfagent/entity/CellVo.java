package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * CellVo: the fields that the screens read and write (JSON names as the fields).
 */
public class CellVo implements Serializable {

    private long cellId;
    private String cellName;
    private String districtName;
    private int cellLockStatus;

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

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public int getCellLockStatus() {
        return cellLockStatus;
    }

    public void setCellLockStatus(int cellLockStatus) {
        this.cellLockStatus = cellLockStatus;
    }
}
