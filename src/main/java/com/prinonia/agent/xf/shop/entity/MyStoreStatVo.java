/*
 * Per-agent counts of new projects and second-hand houses, both starting at zero.
 */
package com.prinonia.agent.xf.shop.entity;

import com.prinonia.agent.xf.entity.pojo.BaseVo;

public class MyStoreStatVo extends BaseVo{

	private Long agentId;

    /**
     * Starts at 0 so an unfilled stat reads as zero, but a null passed to the setter is stored as
     * is.
     */
    private Integer newProjectNum=0;

    private Integer secondHouseNum=0;

	public Long getAgentId() {
		return agentId;
	}

	public void setAgentId(Long agentId) {
		this.agentId = agentId;
	}

	public Integer getNewProjectNum() {
		return newProjectNum;
	}

	public void setNewProjectNum(Integer newProjectNum) {
		this.newProjectNum = newProjectNum;
	}

	public Integer getSecondHouseNum() {
		return secondHouseNum;
	}

	public void setSecondHouseNum(Integer secondHouseNum) {
		this.secondHouseNum = secondHouseNum;
	}

 
    
}
