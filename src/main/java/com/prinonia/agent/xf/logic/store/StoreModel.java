/*
 * Implements the store model by forwarding each call unchanged to the API from getCommonApi, with
 * the same agent id and parameters, so any encoding of the request is done by the presenter
 * beforehand. No method here transforms, caches or subscribes to the Flowable it returns; the
 * presenter hands it to addNewFlowable.
 */
package com.prinonia.agent.xf.logic.store;

import com.prinonia.agent.xf.entity.option.request.MyStoreRequest;
import com.prinonia.agent.xf.entity.pojo.ShareContentEntity;
import com.prinonia.agent.xf.entity.pojo.store.MyStoreAgentInfo;
import com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyListEntity;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class StoreModel extends PubBaseMode implements IStoreContract.Model {

    @Override
    public Flowable<CommonResponse<MyStorePropertyListEntity>> getMyStoreAddList(long agentId, HashMap<String, String> params) {
        return getCommonApi().getMyStoreAddList(agentId, params);
    }

    @Override
    public Flowable<CommonResponse<String>> getMyStoreAddProperty(long agentId, MyStoreRequest request) {
        return getCommonApi().getMyStoreAddProperty(agentId, request);
    }

    @Override
    public Flowable<CommonResponse<String>> getMyStoreDeleteProperty(long agentId, HashMap<String, String> params) {
        return getCommonApi().getMyStoreDeleteProperty(agentId, params);
    }

    @Override
    public Flowable<CommonResponse<MyStoreAgentInfo>> getMyStoreAgentInfo(long agentId, HashMap<String, String> params) {
        return getCommonApi().getMyStoreAgentInfo(agentId, params);
    }

    /**
     * Serves both getMyStoreAttentionListOne and getMyStoreAttentionListTow in StorePresenter;
     * only the body in params differs between them.
     */
    @Override
    public Flowable<CommonResponse<MyStorePropertyListEntity>> getMyStoreAttentionList(long agentId, HashMap<String, String> params) {
        return getCommonApi().getMyStoreAttentionList(agentId, params);
    }

    @Override
    public Flowable<CommonResponse<List<ShareContentEntity>>> getMyStoreShareContent(long agentId) {
        return getCommonApi().getMyStoreShareContent(agentId);
    }
}
