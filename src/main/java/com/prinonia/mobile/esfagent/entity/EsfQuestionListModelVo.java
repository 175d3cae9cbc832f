package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;
import java.util.List;

/**
 * EsfQuestionListModelVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfQuestionListModelVo implements Serializable {

    private List<EsfQuestionVo> results;
    private int totalRecord;

    public List<EsfQuestionVo> getResults() {
        return results;
    }

    public void setResults(List<EsfQuestionVo> results) {
        this.results = results;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }
}
