/*
 * Data layer for the customer screens: each method passes its arguments unchanged to the matching
 * getCommonApi() call and returns that Flowable without subscribing, so no request goes out until
 * CustomerPresenter hands it to addNewFlowable or addNewFlowableT. No state is kept between calls.
 * The calls whose reply carries no payload, gradeBroker and customerRecommend, are typed with a
 * raw CommonResponse.
 */
package com.prinonia.agent.xf.logic.customer;

import com.prinonia.agent.xf.entity.option.request.RecordCustomerRequest;
import com.prinonia.agent.xf.entity.pojo.CustomerEntity;
import com.prinonia.agent.xf.entity.pojo.customer.BrokerScoreEntity;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerBaseInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.RecommendPropertyEntity;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class CustomerModel extends PubBaseMode implements ICustomerContract.Model {

    /**
     * custMobile has already passed through StringUtil.toFilterPhoneEmpty in the presenter, while
     * request carries the full customer record.
     */
    @Override
    public Flowable<CommonResponse<CustomerInfoEntity>> recordHouse(int agentId, String custMobile, RecordCustomerRequest request) {
        return getCommonApi().recordHouse(agentId, custMobile, request);
    }

    @Override
    public Flowable<CommonResponse<CustomerInfoEntity>> setCustomerInfo(int agentId, String mobile) {
        return getCommonApi().setCustomerInfo(agentId, mobile);
    }

    @Override
    public Flowable<CommonResponse> gradeBroker(int agentId, int id, BrokerScoreEntity brokerScoreEntity) {
        return getCommonApi().gradeBroker(agentId, id, brokerScoreEntity);
    }

    /**
     * body is a one-entry map built by the presenter, holding the page request serialized as JSON
     * under the key "body".
     */
    @Override
    public Flowable<CommonResponse<List<CustomerEntity>>> getCusotmerListByKey(int agentId, int isRecommand, HashMap<String, String> body) {
        return getCommonApi().getCusotmerListByKey(agentId, isRecommand, body);
    }

    @Override
    public Flowable<CommonResponse<RecommendPropertyEntity>> fetchRecommendPropertyList(int agentId, String custMobile, int custType) {
        return getCommonApi().fetchRecommendPropertyList(agentId, custMobile, custType);
    }

    @Override
    public Flowable<CommonResponse> customerRecommend(int agentId, String custMobile, CustomerBaseInfoEntity customerBaseInfoEntity) {
        return getCommonApi().customerRecommend(agentId, custMobile, customerBaseInfoEntity);
    }
}
