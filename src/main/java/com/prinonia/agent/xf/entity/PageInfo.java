package com.prinonia.agent.xf.entity;

import java.io.Serializable;

/**
 * Description: 需要分页的时候传到网络的分页
 */
public class PageInfo implements Serializable{

    /**
     * Plain public fields with no checks; an unset pageSize stays zero.
     */
    public int pageNo;
    public int pageSize;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
