/*
 * Model for payment signing: forwards the parameter map to the getSign endpoint of the service
 * returned by RequestGjModel.getCommonApiPayTest.
 */
package com.prinonia.agent.kdd.logic.discount;

import com.prinonia.agent.kdd.logic.RequestGjModel;
import com.prinonia.agent.xf.entity.option.respone.SignResp;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.Map;

public class PayMode extends RequestGjModel implements IPayContract.Model {

    @Override
    public Flowable<CommonResponse<SignResp>> getSign(Map<String, Object> map) {
        return getCommonApiPayTest().getSign(map);
    }
}
