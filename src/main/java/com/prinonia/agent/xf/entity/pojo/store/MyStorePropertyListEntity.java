package com.prinonia.agent.xf.entity.pojo.store;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the shop's projects (JSON names as the fields): the rows and where the page stands,
 * its first row's index and the total number of rows.
 */
public class MyStorePropertyListEntity implements Serializable {

    public List<MyStorePropertyEntity> pageData;

    public PageInfo pageInfo;

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public static class PageInfo implements Serializable {
        public int pageIndex;
        public int total;

        public int getPageIndex() {
            return pageIndex;
        }

        public int getTotal() {
            return total;
        }
    }
}
