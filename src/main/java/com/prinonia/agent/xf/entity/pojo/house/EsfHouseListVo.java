package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;
import java.util.List;

/**
 * One page of second-hand houses (JSON names as the fields).
 */
public class EsfHouseListVo implements Serializable {

    private int pageNo;
    private int pageSize;
    private int totalRecord;
    private List<EsfFinalHouseDetailVo> results;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<EsfFinalHouseDetailVo> getResults() {
        return results;
    }

    public void setResults(List<EsfFinalHouseDetailVo> results) {
        this.results = results;
    }

}
