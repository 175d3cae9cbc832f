package com.prinonia.mobile.esfagent.entity;

import java.util.List;
import com.prinonia.agent.xf.entity.pojo.house.HouseLookRecordsVo;
import java.io.Serializable;

/**
 * EsfTakeLookRecordListResponseVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfTakeLookRecordListResponseVo implements Serializable {

    private int totalRecord;
    private List<HouseLookRecordsVo> results;

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<HouseLookRecordsVo> getResults() {
        return results;
    }

    public void setResults(List<HouseLookRecordsVo> results) {
        this.results = results;
    }
}
