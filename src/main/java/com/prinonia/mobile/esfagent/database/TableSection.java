package com.prinonia.mobile.esfagent.database;

import java.io.Serializable;

/**
 * TableSection: the fields that the screens read and write (JSON names as the fields).
 */
public class TableSection implements Serializable {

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
