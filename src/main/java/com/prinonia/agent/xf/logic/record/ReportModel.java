/*
 * Implements the contract's Model by forwarding each call, arguments unchanged, to a shared API
 * object obtained from PubBaseMode. No state is held here and no request is subscribed, so every
 * returned Flowable runs only once the presenter subscribes to it.
 */
package com.prinonia.agent.xf.logic.record;

import com.prinonia.agent.xf.entity.option.request.AddSelfCustRequest;
import com.prinonia.agent.xf.entity.option.request.CustomerFllowerWriteRequest;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.FollowRecord;
import com.prinonia.agent.xf.entity.pojo.house.CrossCityProjectEntity;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class ReportModel extends PubBaseMode implements IReportContract.Model {

    /**
     * Uses the un-JSON API variant because the declared result is a plain String, which the
     * presenter later parses into a CustomerInfoEntity list with Gson.
     */
    @Override
    public Flowable<String> queryPeportRecord(int agentId, int saasCustId, HashMap<String, String> params) {
        return getCommonApiUnJson().queryPeportRecord(agentId, saasCustId, params);
    }

    /**
     * Goes through the regular API, whose responses arrive wrapped in CommonResponse with the
     * payload typed by the generic parameter.
     */
    @Override
    public Flowable<CommonResponse<CustomerInfoEntity>> queryRecordDetail(String custMobile, int agentId, HashMap<String, String> params) {
        return getCommonApi().queryRecordDetail(custMobile, agentId, params);
    }

    @Override
    public Flowable<CommonResponse> customerRecommendDetail(int cusRecomId, String custMobile, CustomerInfoEntity custInfoDtoEntity) {
        return getCommonApi().customerRecommendDetail(cusRecomId, custMobile, custInfoDtoEntity);
    }

    @Override
    public Flowable<CommonResponse<CrossCityProjectEntity>> addSelfCust(AddSelfCustRequest request) {
        return getCommonApi().addSelfCust(request);
    }

    /**
     * agentId is a long here while the other methods take an int, so callers pass the agent id
     * without narrowing it.
     */
    @Override
    public Flowable<CommonResponse> customerFllowerWrite(long agentId, String fullCustMobile, int saasCustId, CustomerFllowerWriteRequest customerFllowerWriteRequest) {
        return getCommonApi().customerFllowerWrite(agentId, fullCustMobile, saasCustId, customerFllowerWriteRequest);
    }

    @Override
    public Flowable<CommonResponse<List<FollowRecord>>> queryCustsFollow(int agentId, String custMobile, int saasCustId, HashMap<String, String> params) {
        return getCommonApi().queryCustsFollow(agentId, custMobile, saasCustId, params);
    }

}
