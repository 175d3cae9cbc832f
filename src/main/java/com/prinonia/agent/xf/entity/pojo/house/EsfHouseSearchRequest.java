/*
 * Gson-mapped house search request that carries paging, a keyword, a filter, id lists, and start
 * and end bounds for follow-up, check and creation times. Optional fields are boxed, so an unset
 * Integer, Long or List stays null, while pageNo and pageSize are ints that default to 0.
 * removeUselessParam builds a reduced copy that keeps only the type, sale status, cell and
 * building ids, the maintained flag and the search type.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import com.prinonia.agent.xf.entity.pojo.BaseVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EsfHouseSearchRequest extends BaseVo {

    /**
     * A default Gson skips null fields when serializing, so boxed fields that were never set are
     * left out of the JSON instead of being sent as null or 0.
     */
    @SerializedName("houseSearchType")
    private Integer houseSearchType;

    @SerializedName("buildingIds")
    private List<Long> buildingIds;

    @SerializedName("addressIds")
    private List<Long> addressIds;

    /**
     * Primitive paging values are always written, as 0 if they were never set.
     */
    @SerializedName("pageNo")
    private int pageNo;

    @SerializedName("pageSize")
    private int pageSize;

    @SerializedName("type")
    private Integer type;

    @SerializedName("apSaleStatus")
    private Integer apSaleStatus;

    @SerializedName("filter")
    private String filter;

    @SerializedName("keyWord")
    private String keyWord;

    @SerializedName("focusCell")
    private Integer focusCell;

    @SerializedName("cellIds")
    private List<Long> cellIds;

    @SerializedName("maintained")
    private Integer maintained;

    /**
     * Each bound of a time range is set on its own, with no check that start comes before end or
     * that both are present.
     */
    @SerializedName("followUpTimeStart")
    private Long followUpTimeStart;

    @SerializedName("followUpTimeEnd")
    private Long followUpTimeEnd;

    @SerializedName("checkRealTimeStart")
    private Long checkRealTimeStart;

    @SerializedName("checkRealTimeEnd")
    private Long checkRealTimeEnd;

    @SerializedName("createTimeStart")
    private Long createTimeStart;

    @SerializedName("createTimeEnd")
    private Long createTimeEnd;

    /**
     * countOnly is an Integer like the other flags, so null means it was never set.
     */
    @SerializedName("countOnly")
    private Integer countOnly;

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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getApSaleStatus() {
        return apSaleStatus;
    }

    public void setApSaleStatus(Integer apSaleStatus) {
        this.apSaleStatus = apSaleStatus;
    }

    public Integer getFocusCell() {
        return focusCell;
    }

    public void setFocusCell(Integer focusCell) {
        this.focusCell = focusCell;
    }

    public List<Long> getCellIds() {
        return cellIds;
    }

    public void setCellIds(List<Long> cellIds) {
        this.cellIds = cellIds;
    }

    public Integer getMaintained() {
        return maintained;
    }

    public void setMaintained(Integer maintained) {
        this.maintained = maintained;
    }

    public Long getFollowUpTimeStart() {
        return followUpTimeStart;
    }

    public void setFollowUpTimeStart(Long followUpTimeStart) {
        this.followUpTimeStart = followUpTimeStart;
    }

    public Long getFollowUpTimeEnd() {
        return followUpTimeEnd;
    }

    public void setFollowUpTimeEnd(Long followUpTimeEnd) {
        this.followUpTimeEnd = followUpTimeEnd;
    }

    public Long getCheckRealTimeStart() {
        return checkRealTimeStart;
    }

    public void setCheckRealTimeStart(Long checkRealTimeStart) {
        this.checkRealTimeStart = checkRealTimeStart;
    }

    public Long getCheckRealTimeEnd() {
        return checkRealTimeEnd;
    }

    public void setCheckRealTimeEnd(Long checkRealTimeEnd) {
        this.checkRealTimeEnd = checkRealTimeEnd;
    }

    public Long getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(Long createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public Long getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(Long createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public Integer getCountOnly() {
        return countOnly;
    }

    public void setCountOnly(Integer countOnly) {
        this.countOnly = countOnly;
    }

    public Integer getHouseSearchType() {
        return houseSearchType;
    }

    public void setHouseSearchType(Integer houseSearchType) {
        this.houseSearchType = houseSearchType;
    }

    public List<Long> getBuildingIds() {
        return buildingIds;
    }

    public void setBuildingIds(List<Long> buildingIds) {
        this.buildingIds = buildingIds;
    }

    public List<Long> getAddressIds() {
        return addressIds;
    }

    public void setAddressIds(List<Long> addressIds) {
        this.addressIds = addressIds;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * 过滤筛选无用的参数
     */
    public static EsfHouseSearchRequest removeUselessParam(EsfHouseSearchRequest request) {
        // Starts from a new object, so every field not copied below is null, or 0 for pageNo and
        // pageSize; for example, a request with type 1, keyWord "abc" and pageNo 2 yields type 1,
        // keyWord null and pageNo 0.
        EsfHouseSearchRequest requestNew = new EsfHouseSearchRequest();
        // A null argument gives back this empty request instead of null, so callers can use the
        // result without a check.
        if (request != null) {
            requestNew.setType(request.getType());
            requestNew.setApSaleStatus(request.getApSaleStatus());
            // The id lists are assigned by reference, so the new and old requests share the same
            // cellIds and buildingIds lists, and a change to one shows in the other.
            requestNew.setCellIds(request.getCellIds());
            requestNew.setMaintained(request.getMaintained());
            requestNew.setHouseSearchType(request.getHouseSearchType());
            requestNew.setBuildingIds(request.getBuildingIds());
        }
        return requestNew;
    }
}
