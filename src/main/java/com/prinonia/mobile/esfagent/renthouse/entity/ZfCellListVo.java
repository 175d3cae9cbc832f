package com.prinonia.mobile.esfagent.renthouse.entity;

import com.prinonia.agent.xf.entity.pojo.house.CellVo;

import java.io.Serializable;
import java.util.List;

/**
 * The cells (estates) that match a rent house search.
 */
public class ZfCellListVo implements Serializable {
    private List<CellVo> results;

    public List<CellVo> getResults() {
        return results;
    }

    public void setResults(List<CellVo> results) {
        this.results = results;
    }
}
