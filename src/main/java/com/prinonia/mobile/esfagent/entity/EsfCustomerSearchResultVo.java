package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;
import java.util.List;

/**
 * EsfCustomerSearchResultVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfCustomerSearchResultVo implements Serializable {

    private List<EsfCustomerProfileVo> results;
    private int totalRecord;
    private int pageSize;

    public List<EsfCustomerProfileVo> getResults() {
        return results;
    }

    public void setResults(List<EsfCustomerProfileVo> results) {
        this.results = results;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
