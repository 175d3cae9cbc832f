package com.prinonia.mobile.esfagent.entity;

import java.util.List;
import com.prinonia.mobile.esfagent.entity.EsfGuideAndReportVo;
import java.io.Serializable;

/**
 * EsfGuideAndReportListDTO: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfGuideAndReportListDTO implements Serializable {

    private List<EsfGuideAndReportVo> results;

    public List<EsfGuideAndReportVo> getResults() {
        return results;
    }

    public void setResults(List<EsfGuideAndReportVo> results) {
        this.results = results;
    }
}
