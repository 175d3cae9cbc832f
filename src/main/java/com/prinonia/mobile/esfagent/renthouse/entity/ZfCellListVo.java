package com.prinonia.mobile.esfagent.renthouse.entity;

import java.io.Serializable;

/**
 * ZfCellListVo: the fields that the screens read and write (JSON names as the fields).
 */
public class ZfCellListVo implements Serializable {

    private String results;

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }
}
