package com.quavanor.common.basic.page;

import java.io.Serializable;

/**
 * Which page of a list a request asks for: page number and rows per page.
 */
public class PageInfo implements Serializable {
    private int pageNo;
    private int pageSize;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
