/*
 * Supplies the city screen's two requests, the city list and the profile save, by forwarding each
 * unchanged to the common API inherited from RequestModel. The presenter subscribes to the
 * Flowable each one returns.
 */
package com.prinonia.agent.xf.logic.city;

import com.prinonia.agent.xf.entity.option.request.UserProfileSubmitRequest;
import com.prinonia.agent.xf.entity.pojo.CityListEntity;
import com.prinonia.agent.xf.logic.RequestModel;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public class CityModel extends RequestModel implements ICityContract.Model {

    @Override
    public Flowable<CommonResponse<CityListEntity>> getCityList(long agentId) {
        return getCommonApi().getCityList(agentId);
    }

    @Override
    public Flowable<CommonResponse<Boolean>> submitUserProfileInfo(long agentId, UserProfileSubmitRequest submitRequest) {
        return getCommonApi().submitUserProfileInfo(agentId, submitRequest);
    }
}
