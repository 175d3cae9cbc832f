/*
 * Maps each house-list page to a fixed integer code and back: value() gives a constant's code, and
 * fromInt() turns a code into a constant, using LIST_TYPE_ALL for any code that has no match.
 */
package com.prinonia.mobile.esfagent.entity;

/**
 * 房源列表页类型
 */
public enum EsfHouseListPageType {
	LIST_TYPE_ALL(1), // 房源管理
	LIST_TYPE_CAN_CLAIM(2),// 可认领房源
	LIST_TYPE_MYPUBLISH(3),// 我发布的房源
	LIST_TYPE_MYCLAIM(4),// 我认领的房源
	LIST_TYPE_MYAPPOINTED(5),// 我维护的房源
	LIST_TYPE_FREE_CLAIM(7), // 公司自由认领的房源
	LIST_TYPE_MY_ONSALE_HOSUE(8), // 我的在售房源
	LIST_TYPE_MY_REPERTORY_HOSUE(9); // 我的仓库房源

	/**
	 * The constructor always overwrites this initial value, so every constant carries the code
	 * given in its declaration.
	 */
	private int value = Integer.MIN_VALUE;

	private EsfHouseListPageType(int value) {
		this.value = value;
	}

	public int value() {
		return this.value;
	}
	
	 /**
	  * Checks the codes one by one in declaration order. No two constants share a code, so at most
	  * one check can match. A code with no constant, such as 6, 0 or a negative number, falls
	  * through to LIST_TYPE_ALL, so a caller cannot tell an unknown code from 1.
	  */
	 public static EsfHouseListPageType fromInt(int value) { 
		 if(value == LIST_TYPE_ALL.value){ 
			 return LIST_TYPE_ALL;
		 }
		 if(value == LIST_TYPE_CAN_CLAIM.value){ 
			 return LIST_TYPE_CAN_CLAIM;
		 }
		 if(value == LIST_TYPE_MYPUBLISH.value){ 
			 return LIST_TYPE_MYPUBLISH;
		 }
		 if(value == LIST_TYPE_MYCLAIM.value){ 
			 return LIST_TYPE_MYCLAIM;
		 }
		 if(value == LIST_TYPE_MYAPPOINTED.value){ 
			 return LIST_TYPE_MYAPPOINTED;
		 }
		 if(value == LIST_TYPE_FREE_CLAIM.value){ 
			 return LIST_TYPE_FREE_CLAIM;
		 }
		 if(value == LIST_TYPE_MY_ONSALE_HOSUE.value){ 
			 return LIST_TYPE_MY_ONSALE_HOSUE;
		 }
		 if(value == LIST_TYPE_MY_REPERTORY_HOSUE.value){ 
			 return LIST_TYPE_MY_REPERTORY_HOSUE;
		 }
		 return LIST_TYPE_ALL;
	 }

}
