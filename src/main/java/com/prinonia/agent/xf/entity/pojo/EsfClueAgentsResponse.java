/*
 * One page of clue agents, extending BaseVo. Gson fills clueAgents from the JSON key results.
 * totalRecord keeps its own name and, as a Long, stays null rather than 0 when absent.
 */
package com.prinonia.agent.xf.entity.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 看房团经纪人
 */
public class EsfClueAgentsResponse extends BaseVo{

    private Long totalRecord;  /*包含的记录总数*/
    /**
     * Changing this key breaks parsing of the page items; the Java field can be renamed freely.
     */
    @SerializedName("results")
    private List<EsfHouseClueAgents> clueAgents;  /*分页的每一页的数据 数组格式*/

    public List<EsfHouseClueAgents> getClueAgents() {
        return clueAgents;
    }

    public void setClueAgents(List<EsfHouseClueAgents> clueAgents) {
        this.clueAgents = clueAgents;
    }

    public Long getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(Long totalRecord) {
        this.totalRecord = totalRecord;
    }
}
