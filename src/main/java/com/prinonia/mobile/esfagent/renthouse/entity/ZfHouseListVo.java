package com.prinonia.mobile.esfagent.renthouse.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a rent house list: the houses and how many match in all.
 */
public class ZfHouseListVo implements Serializable {

    private int totalRecord;
    private List<ZfHouseVo> results;

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<ZfHouseVo> getResults() {
        return results;
    }

    public void setResults(List<ZfHouseVo> results) {
        this.results = results;
    }
}
