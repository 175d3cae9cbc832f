/*
 * Enumerates house operation types, each carrying an int code, and fromInt maps a code back to its
 * constant. fromInt compares the code against each constant in turn; any unmatched code, such as
 * 4, falls back to AGENT_HOUSE_OTHER_SERVICE.
 */
package com.prinonia.agent.xf.entity.pojo;

public enum HouseOperType {
	/***
	 * 推荐方案
	 */
	AGENT_HOUSE_OTHER_SERVICE(3),
	FDD_HOUSE_OTHER_SERVICE(5),
	/**
	 *我的折扣
	 */
	MY_PRIME(6),
	/**
	 * 我维护的
	 */
	MY_MAINTAIN(7);
	
	
	int value;
	HouseOperType(int type) {
		value = type;
		
	}
	public static HouseOperType fromInt(int type){
		return type == FDD_HOUSE_OTHER_SERVICE.getValue() ? FDD_HOUSE_OTHER_SERVICE : 
			   type == AGENT_HOUSE_OTHER_SERVICE.getValue()? AGENT_HOUSE_OTHER_SERVICE :
			   type == MY_PRIME.getValue() ? MY_PRIME :
			   type == MY_MAINTAIN.getValue() ? MY_MAINTAIN : AGENT_HOUSE_OTHER_SERVICE;
	}

	public int getValue() {
	   return value;
	}
}
