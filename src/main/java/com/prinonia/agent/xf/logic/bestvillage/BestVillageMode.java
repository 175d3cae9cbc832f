/*
 * Supplies the best-village screen's two network calls, the profile save and the agent's village
 * lookup. Each call is forwarded unchanged to the common API inherited from PubBaseMode.
 */
package com.prinonia.agent.xf.logic.bestvillage;

import com.prinonia.agent.xf.entity.option.request.UserProfileSubmitRequest;
import com.prinonia.agent.xf.entity.pojo.agent.AgentVillageEntity;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class BestVillageMode extends PubBaseMode implements IBestVillage.Model {
    @Override
    public Flowable<CommonResponse<Boolean>> submitUserProfileInfo(long agentId, UserProfileSubmitRequest submitRequest) {
        return getCommonApi().submitUserProfileInfo(agentId, submitRequest);
    }

    @Override
    public Flowable<CommonResponse<List<AgentVillageEntity>>> getAgentVillages(long agentId, HashMap<String, String> param) {
        return getCommonApi().getAgentVillages(agentId, param);
    }
}
