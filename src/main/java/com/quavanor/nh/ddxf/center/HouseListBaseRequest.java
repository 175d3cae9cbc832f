/*
 * Serializable filter and paging criteria for a house list query. It holds area ids, lists of
 * accepted rent types, statuses, bedroom counts and orientations, and min and max bounds for rent,
 * commission and area. It also holds a sort code and a page. Every field starts null and changes
 * only through setters, so a request carries just what the caller filled in.
 */
package com.quavanor.nh.ddxf.center;

import com.quavanor.common.basic.page.PageInfo;

import java.io.Serializable;
import java.util.List;

public class HouseListBaseRequest implements Serializable{

    /**
     * District and section ids as boxed Integers, null when unset.
     */
    private Integer districtId;

    private Integer sectionId;

    /**
     * The list filters each hold several accepted codes and are stored by reference, not copied.
     */
    private List<Integer> rentTypes;

    private List<Integer> houseStatuses;

    /** 卧室数 */
    private List<Integer> bedrooms;

    /** 朝向 */
    private List<Integer> faces;

    /** 最低租金 */
    private Long minMonthlyRentCash;

    /** 租金上限 */
    private Long maxMonthlyRentCash;

    /** 最低佣金 */
    private Long minCommission;

    /** 佣金上限 */
    private Long maxCommission;

    /**
     * Sort selector code; its values are not defined in this class.
     */
    private Integer orderType;

    /**
     * Paging settings, stored as given.
     */
    private PageInfo page;

    /**
     * Each bound is set independently, like the rent and commission bounds, and nothing here
     * checks that a minimum stays at or below its maximum.
     */
    private Long minArea;

    private Long maxArea;

    /**
     * Optional supplier id, null when unset.
     */
    private Long supplierId;

    /**
     * Leaves all criteria null.
     */
    public HouseListBaseRequest() {
        super();
    }

    public Integer getDistrictId() {
        return districtId;
    }

    public void setDistrictId(Integer districtId) {
        this.districtId = districtId;
    }

    public Integer getSectionId() {
        return sectionId;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    public List<Integer> getRentTypes() {
        return rentTypes;
    }

    public void setRentTypes(List<Integer> rentTypes) {
        this.rentTypes = rentTypes;
    }

    public List<Integer> getHouseStatuses() {
        return houseStatuses;
    }

    public void setHouseStatuses(List<Integer> houseStatuses) {
        this.houseStatuses = houseStatuses;
    }

    public List<Integer> getBedrooms() {
        return bedrooms;
    }

    public void setBedrooms(List<Integer> bedrooms) {
        this.bedrooms = bedrooms;
    }

    public List<Integer> getFaces() {
        return faces;
    }

    public void setFaces(List<Integer> faces) {
        this.faces = faces;
    }

    public Long getMinMonthlyRentCash() {
        return minMonthlyRentCash;
    }

    public void setMinMonthlyRentCash(Long minMonthlyRentCash) {
        this.minMonthlyRentCash = minMonthlyRentCash;
    }

    public Long getMaxMonthlyRentCash() {
        return maxMonthlyRentCash;
    }

    public void setMaxMonthlyRentCash(Long maxMonthlyRentCash) {
        this.maxMonthlyRentCash = maxMonthlyRentCash;
    }

    public Long getMinCommission() {
        return minCommission;
    }

    public void setMinCommission(Long minCommission) {
        this.minCommission = minCommission;
    }

    public Long getMaxCommission() {
        return maxCommission;
    }

    public void setMaxCommission(Long maxCommission) {
        this.maxCommission = maxCommission;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

    public Long getMinArea() {
        return minArea;
    }

    public void setMinArea(Long minArea) {
        this.minArea = minArea;
    }

    public Long getMaxArea() {
        return maxArea;
    }

    public void setMaxArea(Long maxArea) {
        this.maxArea = maxArea;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }
}
