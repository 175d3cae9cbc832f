/*
 * Model side of the registration contract: each method passes its arguments unchanged to the
 * matching getCommonApi() call and returns that Flowable without subscribing to it.
 * RegisterPresenter decides when these requests run, by handing them to addNewFlowable with a
 * result callback.
 */
package com.prinonia.agent.xf.logic.user;

import com.prinonia.agent.xf.entity.option.request.RegisterRequest;
import com.prinonia.agent.xf.entity.option.respone.AgentOpeResponse;
import com.prinonia.agent.xf.entity.pojo.agent.AgentInfoEntity;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public class RegisterModel extends PubBaseMode implements IRegisterContract.Model {

    @Override
    public Flowable<CommonResponse<AgentOpeResponse>> register(RegisterRequest option) {
        return getCommonApi().register(option);
    }

    @Override
    public Flowable<CommonResponse<String>> verifyByStoreName(String storeId, String storeCode) {
        return getCommonApi().verifyByStoreName(storeId, storeCode);
    }

    @Override
    public Flowable<CommonResponse<AgentInfoEntity.StoreAuditRecord>> newBindStore(String storeCode) {
        return getCommonApi().newBindStore(storeCode);
    }
}
