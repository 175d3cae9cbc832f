package com.prinonia.mobile.esfagent.renthouse.entity;

import java.io.Serializable;

/**
 * ZfHouseListVo: the fields that the screens read and write (JSON names as the fields).
 */
public class ZfHouseListVo implements Serializable {

    private String totalRecord;
    private String results;

    public String getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(String totalRecord) {
        this.totalRecord = totalRecord;
    }

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }
}
