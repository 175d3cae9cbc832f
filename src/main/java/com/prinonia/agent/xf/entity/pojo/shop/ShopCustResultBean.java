package com.prinonia.agent.xf.entity.pojo.shop;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the shop's visitors (JSON names as the fields).
 */
public class ShopCustResultBean implements Serializable {

    private List<ShopCustomBean> pageData;
    private int totalRecord;

    public List<ShopCustomBean> getPageData() {
        return pageData;
    }

    public void setPageData(List<ShopCustomBean> pageData) {
        this.pageData = pageData;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

}
