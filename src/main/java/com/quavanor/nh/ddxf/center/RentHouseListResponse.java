/*
 * Serializable page of house search results together with its paging info.
 */
package com.quavanor.nh.ddxf.center;

import com.quavanor.common.basic.page.PageInfo;

import java.io.Serializable;
import java.util.List;

public class RentHouseListResponse implements Serializable {

    /** 分页信息 */
    private PageInfo pageInfo;

    /** 查询的房源结果 */
    private List<RentHouseBaseInfo> pageData;

    public RentHouseListResponse() {
        super();
    }

    /**
     * Accessor names page and houses differ from the fields pageInfo and pageData. A field-based
     * mapper such as Gson reads and writes the keys pageInfo and pageData instead.
     */
    public PageInfo getPage() {
        return pageInfo;
    }

    public void setPage(PageInfo page) {
        this.pageInfo = page;
    }

    public List<RentHouseBaseInfo> getHouses() {
        return pageData;
    }

    public void setHouses(List<RentHouseBaseInfo> houses) {
        this.pageData = houses;
    }
}
