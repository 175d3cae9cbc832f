package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;
import java.util.List;

/**
 * EsfTestHouseListVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfTestHouseListVo implements Serializable {

    private List<String> results;
    private String totalRecord;

    public List<String> getResults() {
        return results;
    }

    public void setResults(List<String> results) {
        this.results = results;
    }

    public String getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(String totalRecord) {
        this.totalRecord = totalRecord;
    }
}
