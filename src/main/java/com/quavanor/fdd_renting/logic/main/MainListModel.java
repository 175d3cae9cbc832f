/*
 * Model side of the main list contract: each method forwards to the service returned by
 * getCommonApi, so every call goes through its header and URL setup, and returns the request's
 * Flowable without subscribing to it.
 */
package com.quavanor.fdd_renting.logic.main;

import com.quavanor.fdd_renting.net.RentingRequestModel;
import com.quavanor.nh.ddxf.center.Banner;
import com.quavanor.nh.ddxf.center.HouseFilters;
import com.quavanor.nh.ddxf.center.RentHouseListResponse;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class MainListModel extends RentingRequestModel implements IMainListContract.Model {

    @Override
    public Flowable<CommonResponse<RentHouseListResponse>> getHouseList(Map<String, String> params) {
        // params is sent unchanged as the query string of the house list request.
        return getCommonApi().getHouseList(params);
    }

    @Override
    public Flowable<CommonResponse<HouseFilters>> getHouseCondition() {
        // The contract's house condition maps onto the filters endpoint.
        return getCommonApi().getHouseFilters();
    }

    @Override
    public Flowable<CommonResponse<List<Banner>>> getHouseAD() {
        return getCommonApi().getHouseBanner();
    }
}
