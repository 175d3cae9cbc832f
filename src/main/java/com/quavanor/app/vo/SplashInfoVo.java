/*
 * Serializable data holder for one splash entry, with public fields for urls, a start and end
 * date, duration, jump settings and an Integer-to-Boolean splashMap.
 */
package com.quavanor.app.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SplashInfoVo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public int id;
	
	public String url;
	public boolean hasShowed = false;
	public String startDate;
	public String endDate;
	public String realUrl;
	public int duration;
	public int projectId;
	public int cityId;
	public boolean isSupportJumpToH5Page;
	public String jumpUrl;
	public int isSupportJump;
	public Map<Integer, Boolean> splashMap = new HashMap<Integer, Boolean>();
	public String jumpAction;
	
	@Override
	public String toString() {
		// Prints only url, the two dates, realUrl and duration, so every other field is left out
		// of the text.
		return String.format("{url:%s,startDate:%s,endDate:%s,realUrl:%s,duration:%d}",
				url, startDate, endDate, realUrl, duration);
	}
	
}
