/*
 * One page of SquareCommentEntity rows, along with the paging counters and flags read from the
 * same response.
 */
package com.prinonia.mobile.esfagent.square.entity;

import com.prinonia.mobile.esfagent.entity.BaseVo;

import java.util.ArrayList;

public class SquareCommentListResponse extends BaseVo {
    public ArrayList<SquareCommentEntity> list;
    public int lastPage;
    public int total;//总共有多少条数据
    public int endRow;
    public boolean hasPreviousPage;
    public boolean hasNextPage;
    public boolean isFirstPage;
    public boolean isLastPage;
};
