/*
 * One page of EsfRadarFeed items. totalRecord is an int, so it reads 0 when absent.
 */
package com.prinonia.agent.xf.entity.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 信息流返回
 */
public class EsfFeedListResponse extends BaseVo{

    /**
     * Each key equals its field name, so renaming a field keeps the JSON key.
     */
    @SerializedName("totalRecord")
    private int totalRecord;
    @SerializedName("results")
    private List<EsfRadarFeed> results;

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<EsfRadarFeed> getResults() {
        return results;
    }

    public void setResults(List<EsfRadarFeed> results) {
        this.results = results;
    }
}
