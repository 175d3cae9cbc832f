package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list answered by the server: the items and the total count.
 */
public class EsfPageModelVo<T> implements Serializable {

    private List<T> results;
    private int totalRecord;

    public List<T> getResults() {
        return results;
    }

    public void setResults(List<T> results) {
        this.results = results;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }
}
