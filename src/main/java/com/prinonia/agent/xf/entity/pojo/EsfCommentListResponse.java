/*
 * One page of RadarHouseComment items with a nullable Long total. With no SerializedName here, any
 * name-based mapping uses results and totalRecord exactly as written.
 */
package com.prinonia.agent.xf.entity.pojo;

import java.util.List;

/**
* 百问列表返回
 */
public class EsfCommentListResponse extends BaseVo{

    private List<RadarHouseComment> results;
    private Long totalRecord;

    public List<RadarHouseComment> getResults() {
        return results;
    }

    public void setResults(List<RadarHouseComment> results) {
        this.results = results;
    }

    public Long getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(Long totalRecord) {
        this.totalRecord = totalRecord;
    }
}
