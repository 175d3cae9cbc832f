/*
 * Serializable wrapper exposing one public list of AgentHoldLeadPortEntity items, with no paging
 * fields of its own.
 */
package com.prinonia.agent.xf.entity.option.respone;

import com.prinonia.agent.xf.entity.pojo.house.AgentHoldLeadPortEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 分页查询某个经纪人、经纪人门店报备
 */
public class AgentHoldLeadPortResponse implements Serializable {

    public List<AgentHoldLeadPortEntity> list; // 是	消息项列表
}
