/*
 * Carries the parameters of a rental-house search as a Gson-serialized object. Paging fields are
 * primitive ints that default to 0, while the filter fields are boxed or reference types left null
 * until set. removeUselessParam builds a stripped copy that holds only the four status-style
 * filters.
 */
package com.prinonia.mobile.esfagent.renthouse.entity;

import com.prinonia.mobile.esfagent.entity.BaseVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 租房：搜索参数
 */
public class ZfHouseSearchRequest extends BaseVo {
    @SerializedName("pageNo")
    private int pageNo;
    @SerializedName("pageSize")
    private int pageSize;

    //出租状态
    @SerializedName("rentStatus")
    private Integer rentStatus;
    //上下架状态
    @SerializedName("saleStatus")
    private Integer saleStatus;
    /**
     * Like the other boxed fields, this stays null unless set, and a default Gson instance omits
     * null fields, so unset filters drop out of the serialized request.
     */
    @SerializedName("onlySelf")
    private Integer onlySelf;
    @SerializedName("countOnly")
    private Integer countOnly;
    @SerializedName("onlyCancelPop")
    private Integer onlyCancelPop;
    @SerializedName("cellName")
    private String cellName;
    @SerializedName("filters")
    private String filters;
    /**
     * The setters keep the given list reference itself, so later changes the caller makes to that
     * list show up in this request.
     */
    @SerializedName("cellIds")
    private List<Long> cellIds;
    @SerializedName("rentIds")
    private List<Long> rentIds;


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

    public Integer getRentStatus() {
        return rentStatus;
    }

    public void setRentStatus(Integer rentStatus) {
        this.rentStatus = rentStatus;
    }

    public Integer getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(Integer saleStatus) {
        this.saleStatus = saleStatus;
    }

    public Integer getOnlySelf() {
        return onlySelf;
    }

    public void setOnlySelf(Integer onlySelf) {
        this.onlySelf = onlySelf;
    }

    public Integer getCountOnly() {
        return countOnly;
    }

    public void setCountOnly(Integer countOnly) {
        this.countOnly = countOnly;
    }

    public Integer getOnlyCancelPop() {
        return onlyCancelPop;
    }

    public void setOnlyCancelPop(Integer onlyCancelPop) {
        this.onlyCancelPop = onlyCancelPop;
    }

    public String getFilters() {
        return filters;
    }

    public void setFilters(String filters) {
        this.filters = filters;
    }

    public List<Long> getCellIds() {
        return cellIds;
    }

    public void setCellIds(List<Long> cellIds) {
        this.cellIds = cellIds;
    }

    public List<Long> getRentIds() {
        return rentIds;
    }

    public void setRentIds(List<Long> rentIds) {
        this.rentIds = rentIds;
    }

    public String getCellName() {
        return cellName;
    }

    public void setCellName(String cellName) {
        this.cellName = cellName;
    }

    /**
     * Returns a new request with only rentStatus, saleStatus, onlySelf and onlyCancelPop copied,
     * leaving paging at 0 and countOnly, cellName, filters, cellIds and rentIds null. A null
     * argument yields such an empty request rather than null, and the argument itself is left
     * unchanged.
     */
    public static ZfHouseSearchRequest removeUselessParam(ZfHouseSearchRequest zfHouseSearchRequest) {
        ZfHouseSearchRequest result = new ZfHouseSearchRequest();
        if (zfHouseSearchRequest != null){
            result.setRentStatus(zfHouseSearchRequest.getRentStatus());
            result.setSaleStatus(zfHouseSearchRequest.getSaleStatus());
            result.setOnlySelf(zfHouseSearchRequest.getOnlySelf());
            result.setOnlyCancelPop(zfHouseSearchRequest.getOnlyCancelPop());
        }
        return result;
    }
}
