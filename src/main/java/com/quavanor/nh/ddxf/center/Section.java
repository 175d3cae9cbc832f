package com.quavanor.nh.ddxf.center;

import java.io.Serializable;

/**
 * A section (business area) of a district, as the rent filters list it.
 */
public class Section implements Serializable {
    private long sectionId;
    private String sectionName;

    public long getSectionId() {
        return sectionId;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
