/*
 * Fetches the recommended rental list by passing the call to the common API from
 * RentingRequestModel and returning its Flowable unchanged.
 */
package com.quavanor.fdd_renting.logic.agent;

import com.quavanor.fdd_renting.entity.RentRecommentHouseResponse;
import com.quavanor.fdd_renting.net.RentingRequestModel;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public class AgentModel extends RentingRequestModel implements IAgentContract.Model {
    @Override
    public Flowable<CommonResponse<RentRecommentHouseResponse>> getRentRecommendList() {
        return getCommonApi().getRentRecommendList();
    }
}
