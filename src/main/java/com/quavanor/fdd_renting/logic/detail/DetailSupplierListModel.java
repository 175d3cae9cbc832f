/*
 * Fetches a supplier's house list by forwarding the prepared parameter map to
 * getCommonApi().getHouseSuppList.
 */
package com.quavanor.fdd_renting.logic.detail;

import com.quavanor.fdd_renting.net.RentingRequestModel;
import com.quavanor.nh.ddxf.center.OtherHouses;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.Map;

public class DetailSupplierListModel extends RentingRequestModel implements IDetailSupplierContract.Model {

    @Override
    public Flowable<CommonResponse<OtherHouses>> getHouseSuppList(Map<String, String> params) {
        return getCommonApi().getHouseSuppList(params);
    }
}
