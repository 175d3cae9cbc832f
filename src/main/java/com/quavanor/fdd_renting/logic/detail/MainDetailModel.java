/*
 * Implements the house detail model by forwarding each call to the matching getCommonApi() method
 * and returning that Flowable unchanged.
 */
package com.quavanor.fdd_renting.logic.detail;

import com.quavanor.fdd_renting.net.RentingRequestModel;
import com.quavanor.nh.ddxf.center.GuideRule;
import com.quavanor.nh.ddxf.center.RentHouseDetail;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public class MainDetailModel extends RentingRequestModel implements IMainDetailContract.Model {

    @Override
    public Flowable<CommonResponse<RentHouseDetail>> getHouseDetail(long houseId) {
        return getCommonApi().getHouseDetail(houseId);
    }

    @Override
    public Flowable<CommonResponse<GuideRule>> getRuleInfo() {
        return getCommonApi().getRuleInfo();
    }


}
