/*
 * Holds a page number and page size for paged requests, starting at page 1 with size 20.
 * setPageIndex returns the value it just stored, and pageIdnexIncrement moves to the next page.
 */
package com.prinonia.mobile.esfagent.helper;

public class PagingHelper {
    int pageIndex;
    int pageSize;

    public PagingHelper() {
        this(1, 20);
    }

    public PagingHelper(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return getPageIndex();
    }

    public int getPageSize() {
        return pageSize;
    }

    public void pageIdnexIncrement() {
        pageIndex++;
    }
}
