/*
 * One page of SquareGoodEntity rows, with the same paging counters and flags as the comment page.
 */
package com.prinonia.mobile.esfagent.square.entity;

import com.prinonia.mobile.esfagent.entity.BaseVo;

import java.util.ArrayList;

public class SquareGoodListResponse extends BaseVo {

	public ArrayList<SquareGoodEntity> list;
	public int lastPage;
	public int total;//总共有多少条数据
	public int endRow;
	public boolean hasPreviousPage;
	public boolean hasNextPage;
	public boolean isFirstPage;
	public boolean isLastPage;
}
