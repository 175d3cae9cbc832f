/*
 * One page of agents, extending BaseVo. Gson fills agents from the JSON key results, while
 * totalRecord keeps its own name. Because totalRecord is a Long, it stays null rather than 0 when
 * the key is absent.
 */
package com.prinonia.agent.xf.entity.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 经纪人列表
 */
public class AgentListResponse extends BaseVo{
    private Long totalRecord;  /*包含的记录总数*/
    /**
     * Renaming the Java field is safe; changing this key breaks parsing of the page data.
     */
    @SerializedName("results")
    private List<HouseServiceAgents> agents;  /*分页的每一页的数据 数组格式*/

    public List<HouseServiceAgents> getAgents() {
        return agents;
    }

    public void setAgents(List<HouseServiceAgents> agents) {
        this.agents = agents;
    }

    public Long getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(Long totalRecord) {
        this.totalRecord = totalRecord;
    }
}
