/*
 * Declares the store-change contract: a model of three Flowable requests, a view with two
 * loadSuccess overloads taking an untyped result plus a type code, and an abstract presenter
 * binding both through PubBasePresenter.
 */
package com.prinonia.agent.xf.logic.changestore;

import com.prinonia.agent.xf.entity.option.request.BindStoreRequest;
import com.prinonia.agent.xf.entity.pojo.StoreStatusVo;
import com.prinonia.agent.xf.logic.IPubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public interface IChangeStore {
    interface Model extends IPubBaseMode {
        Flowable<CommonResponse<StoreStatusVo>> fetchStoreStatus(int agentId);
        Flowable<CommonResponse<String>> verifyByStoreName(int storeId, String storeName);
        Flowable<CommonResponse> bindStore(int agentId, String applicationType, BindStoreRequest bindStoreRequest);
    }

    interface View extends PubView {
        /**
         * obj is a StoreStatusVo for FETCH_STORE_STATUS.
         */
        void loadSuccess(Object obj,int type);
        /**
         * obj is a String for VERIFY_BY_STORE_NAME or the whole CommonResponse for BIND_STORE, and
         * name is the store value the result concerns.
         */
        void loadSuccess(Object obj,int type,String name);
    }

    abstract class Presenter extends PubBasePresenter<Model, View> {
        abstract void fetchStoreStatus(int agentId);
        abstract void verifyByStoreName(int storeId, String storeName);
        abstract void bindStore(String storeCode, int storeId, String applicationType, BindStoreRequest bindStoreRequest);
    }
}
