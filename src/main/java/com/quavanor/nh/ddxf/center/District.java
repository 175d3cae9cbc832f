package com.quavanor.nh.ddxf.center;

import java.io.Serializable;
import java.util.List;

/**
 * A district with its sections, as the rent filters list it.
 */
public class District implements Serializable {
    private long districtId;
    private String districtName;
    private List<Section> sections;

    public long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public List<Section> getSections() {
        return sections;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }
}
