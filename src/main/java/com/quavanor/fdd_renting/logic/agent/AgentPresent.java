/*
 * Hands the model's recommended-list Flowable, together with the caller's callback, to
 * addNewFlowable inherited from BasePresenter. mModel must be set before this is called.
 */
package com.quavanor.fdd_renting.logic.agent;

import com.quavanor.fdd_renting.entity.RentRecommentHouseResponse;
import com.quavanor.rent.iface.IRequestResult;

public class AgentPresent extends IAgentContract.Presenter {
    @Override
    public void getRentRecommendList(IRequestResult<RentRecommentHouseResponse> iRequestResult) {
        super.addNewFlowable(mModel.getRentRecommendList(), iRequestResult);
    }
}
