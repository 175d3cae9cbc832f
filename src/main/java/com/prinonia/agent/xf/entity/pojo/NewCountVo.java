package com.prinonia.agent.xf.entity.pojo;

/**
 * Holds two long counters; both stay zero until set.
 */
public class NewCountVo extends BaseVo{
	
	private long focusCount;
	private long zanCount;
	
	public long getFocusCount() {
		return focusCount;
	}
	public void setFocusCount(long focusCount) {
		this.focusCount = focusCount;
	}
	public long getZanCount() {
		return zanCount;
	}
	public void setZanCount(long zanCount) {
		this.zanCount = zanCount;
	}
	
}
