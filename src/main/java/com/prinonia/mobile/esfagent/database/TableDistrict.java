package com.prinonia.mobile.esfagent.database;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * TableDistrict: the fields that the screens read and write (JSON names as the fields).
 */
public class TableDistrict implements Serializable {

    private long districtId;
    private ArrayList<TableSection> sections;
    private String districtName;

    public long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }

    public ArrayList<TableSection> getSections() {
        return sections;
    }

    public void setSections(ArrayList<TableSection> sections) {
        this.sections = sections;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }
}
