/*
 * Counts of visits, focus, calls, zan and shares, tagged by a statisticalTimeType value, each
 * counter starting at zero.
 */
package com.prinonia.agent.xf.shop.entity;

import com.prinonia.agent.xf.entity.pojo.BaseVo;

public class MyStoreCustStatVo extends BaseVo {

	/**
	 * Has no default, so it is null until set.
	 */
	private Integer statisticalTimeType;

	/**
	 * The zero start means a new object reports 0, yet the setters accept null, so after
	 * setVisitCount(null) a read like int v = getVisitCount() throws NullPointerException; the
	 * same holds for all five counters.
	 */
	private Integer visitCount=0;

	private Integer focusCount=0;

	private Integer callCount=0;

	private Integer zanCount=0;

	private Integer shareCount=0;

	public Integer getStatisticalTimeType() {
		return statisticalTimeType;
	}

	public void setStatisticalTimeType(Integer statisticalTimeType) {
		this.statisticalTimeType = statisticalTimeType;
	}

	public Integer getVisitCount() {
		return visitCount;
	}

	public void setVisitCount(Integer visitCount) {
		this.visitCount = visitCount;
	}

	public Integer getFocusCount() {
		return focusCount;
	}

	public void setFocusCount(Integer focusCount) {
		this.focusCount = focusCount;
	}

	public Integer getCallCount() {
		return callCount;
	}

	public void setCallCount(Integer callCount) {
		this.callCount = callCount;
	}

	public Integer getZanCount() {
		return zanCount;
	}

	public void setZanCount(Integer zanCount) {
		this.zanCount = zanCount;
	}

	public Integer getShareCount() {
		return shareCount;
	}

	public void setShareCount(Integer shareCount) {
		this.shareCount = shareCount;
	}

}
