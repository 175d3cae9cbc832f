/*
 * Passes each contract call straight to the API object from the inherited getCommonApi() and
 * returns its Flowable without subscribing, so the presenter decides when the request actually
 * runs.
 */
package com.prinonia.agent.kdd.logic.kdd;

import com.prinonia.agent.kdd.logic.RequestGjModel;
import com.prinonia.agent.xf.entity.pojo.agent.AgentInfoEntity;
import com.prinonia.agent.xf.entity.pojo.house.HoldPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.MyHoldStaticInfoEntity;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class KddModel extends RequestGjModel implements IKddContract.Model {

    @Override
    public Flowable<CommonResponse<List<HoldPropertyEntity>>> getAgentHoldProperty(
            HashMap<String, String> requestBody) {
        return getCommonApi().getAgentHoldProperty(requestBody);
    }

    @Override
    public Flowable<CommonResponse<MyHoldStaticInfoEntity>> getAgentHoldStatic(int agentId,
                                                                               HashMap<String, String> request) {
        // agentId goes in as its own argument while request carries the JSON body, so callers must
        // make both describe the same agent.
        return getCommonApi().getAgentHoldStatic(agentId,request);
    }

    @Override
    public Flowable<CommonResponse<AgentInfoEntity>> getMyInfo(long personId) {
        return getCommonApi().getMyInfo(personId);
    }
}
