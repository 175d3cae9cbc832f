package com.quavanor.nh.ddxf.center;

import java.io.Serializable;
import java.util.List;

/**
 * The filters the server offers for the rent house list: rent ranges and districts.
 */
public class HouseFilters implements Serializable {
    private List<RentCashFilter> cashFilters;
    private List<District> districts;

    public List<RentCashFilter> getCashFilters() {
        return cashFilters;
    }

    public void setCashFilters(List<RentCashFilter> cashFilters) {
        this.cashFilters = cashFilters;
    }

    public List<District> getDistricts() {
        return districts;
    }

    public void setDistricts(List<District> districts) {
        this.districts = districts;
    }
}
