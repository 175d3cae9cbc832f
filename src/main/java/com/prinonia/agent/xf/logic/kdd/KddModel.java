/*
 * Implements the Kdd Model by forwarding its one declared request to the shared API object from
 * PubBaseMode and returning the Flowable as is, with no local handling.
 */
package com.prinonia.agent.xf.logic.kdd;

import com.prinonia.agent.xf.entity.pojo.house.HoldPropertyEntity;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class KddModel extends PubBaseMode implements IKddContract.Model {

    @Override
    public Flowable<CommonResponse<List<HoldPropertyEntity>>> getAgentHoldProperty(HashMap<String, String> params) {
        return getCommonApi().getAgentHoldProperty(params);
    }
}
