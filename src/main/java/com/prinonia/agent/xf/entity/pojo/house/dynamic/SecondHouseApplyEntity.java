/*
 * Carries three counts of second-hand house applications: overall, within the same city, and
 * within the same account.
 */
package com.prinonia.agent.xf.entity.pojo.house.dynamic;

import java.io.Serializable;

public class SecondHouseApplyEntity implements Serializable{

	/**
	 * 提交二手房申请
	 */
	public int totalCount;
	/**
	 * 同城中申请人数
	 */
	public int cityCount;
	/**
	 * 同帐号中申请人数
	 */
	public int agentCount;

}
