/*
 * Model for the port purchase flow: each method passes its argument unchanged to the matching
 * ServiceGjApi endpoint of the service from RequestGjModel.getCommonApi, with no mapping, so the
 * presenter decides how requests are built and how results are handled.
 */
package com.prinonia.agent.kdd.logic.discount;

import com.prinonia.agent.kdd.logic.RequestGjModel;
import com.prinonia.agent.xf.entity.option.request.OrderAddRequest;
import com.prinonia.agent.xf.entity.pojo.kdd.OpenKddPayInfo;
import com.prinonia.agent.xf.entity.pojo.kdd.OrderPayInfo;
import com.prinonia.agent.xf.entity.pojo.kdd.PayRecordInfo;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class PortMode extends RequestGjModel implements IPortContract.Model {
    @Override
    public Flowable<CommonResponse<List<OpenKddPayInfo>>> getPortShop(HashMap<String, String> query) {
        return getCommonApi().getPortShop(query);
    }

    @Override
    public Flowable<CommonResponse<String>> orderAdd(OrderAddRequest request) {
        return getCommonApi().orderAdd(request);
    }

    @Override
    public Flowable<CommonResponse<OrderPayInfo>> queryOrderPayInfo(String orderId) {
        return getCommonApi().queryOrderPayInfo(orderId);
    }

    @Override
    public Flowable<CommonResponse<List<PayRecordInfo>>> queryPortList(HashMap<String, String> query) {
        return getCommonApi().queryPortList(query);
    }

    @Override
    public Flowable<CommonResponse<Boolean>> cancleOrder(long orderId) {
        // orderId is a long here while queryOrderPayInfo takes a String, matching the endpoint
        // signatures.
        return getCommonApi().cancleOrder(orderId);
    }
}
