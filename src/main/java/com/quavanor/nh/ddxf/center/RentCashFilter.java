/*
 * Serializable rent-range option holding a lower bound, an upper bound and display text.
 */
package com.quavanor.nh.ddxf.center;

import java.io.Serializable;

/**
 * 租金范围的筛选
 *
 */
public class RentCashFilter implements Serializable {

    private Long minRentCash;

    private Long maxRentCash;

    private String rentCashDesc;

    /**
     * Stores all three values as given; either bound may be null, and no ordering between them is
     * checked.
     */
    public RentCashFilter(Long minRentCash, Long maxRentCash, String rentCashDesc) {
        this.minRentCash = minRentCash;
        this.maxRentCash = maxRentCash;
        this.rentCashDesc = rentCashDesc;
    }

    /**
     * Leaves all fields null for later setters or deserialization.
     */
    public RentCashFilter() {
        super();
    }

    public Long getMinRentCash() {
        return minRentCash;
    }

    public void setMinRentCash(Long minRentCash) {
        this.minRentCash = minRentCash;
    }

    public Long getMaxRentCash() {
        return maxRentCash;
    }

    public void setMaxRentCash(Long maxRentCash) {
        this.maxRentCash = maxRentCash;
    }

    public String getRentCashDesc() {
        return rentCashDesc;
    }

    public void setRentCashDesc(String rentCashDesc) {
        this.rentCashDesc = rentCashDesc;
    }
}
