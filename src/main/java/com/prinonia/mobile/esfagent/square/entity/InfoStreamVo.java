package com.prinonia.mobile.esfagent.square.entity;

import java.io.Serializable;
import java.util.List;

/**
 * InfoStreamVo: the fields that the screens read and write (JSON names as the fields).
 */
public class InfoStreamVo implements Serializable {

    private List<String> records;

    public List<String> getRecords() {
        return records;
    }

    public void setRecords(List<String> records) {
        this.records = records;
    }
}
