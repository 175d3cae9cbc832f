/*
 * Supplies the store-change screen's three requests: store status, store-name verification and
 * store binding. Each is forwarded unchanged to the common API inherited from PubBaseMode.
 */
package com.prinonia.agent.xf.logic.changestore;

import com.prinonia.agent.xf.entity.option.request.BindStoreRequest;
import com.prinonia.agent.xf.entity.pojo.StoreStatusVo;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public class ChangeStoreModel extends PubBaseMode implements IChangeStore.Model {
    @Override
    public Flowable<CommonResponse<StoreStatusVo>> fetchStoreStatus(int agentId) {
        return getCommonApi().fetchStoreStatus(agentId);
    }

    @Override
    public Flowable<CommonResponse<String>> verifyByStoreName(int storeId, String storeName) {
        return getCommonApi().verifyByStoreName(storeId, storeName);
    }

    @Override
    public Flowable<CommonResponse> bindStore(int agentId, String applicationType, BindStoreRequest bindStoreRequest) {
        return getCommonApi().bindStore(agentId, applicationType, bindStoreRequest);
    }
}
