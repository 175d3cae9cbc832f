/*
 * Defines the store screen as one contract of presenter, model and view. The presenter turns each
 * user action into a model call carrying the view's agent id, and each model method returns a
 * Flowable of CommonResponse for one endpoint. Results reach the view through loadSuccess, tagged
 * with an int flag, except the share copy, which has its own callback. The two attention-list
 * requests are public; the rest are package-private, so only code in this package, such as
 * StorePresenter, can call them.
 */
package com.prinonia.agent.xf.logic.store;

import com.prinonia.agent.xf.entity.option.request.MyStoreRequest;
import com.prinonia.agent.xf.entity.pojo.ShareContentEntity;
import com.prinonia.agent.xf.entity.pojo.store.MyStoreAgentInfo;
import com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyListEntity;
import com.prinonia.agent.xf.logic.IPubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public interface IStoreContract {

    /**
     * Both attention-list methods query the same model endpoint; they differ only in the request
     * passed in and the flag the presenter reports with.
     */
    abstract class Presenter extends PubBasePresenter<Model, View> {

        /**
         * 房东待维护列表
         *
         * @param request
         */
        public abstract void getMyStoreAttentionListOne(MyStoreRequest request);

        /**
         * 房东已维护列表
         *
         * @param request
         */
        public abstract void getMyStoreAttentionListTow(MyStoreRequest request);


        /**
         * 待添加维护的房源列表
         *
         * @param request
         */
        abstract void getMyStoreAddList(MyStoreRequest request);

        /**
         * 添加房源
         *
         * @param request
         */
        abstract void getMyStoreAddProperty(MyStoreRequest request);

        /**
         * 取消房源维护
         */
        abstract void getMyStoreDeleteProperty(MyStoreRequest request);

        /**
         * 个人信息
         */
        abstract void getMyStoreAgentInfo(int type);

        /**
         * Takes no request, because the model call needs only the agent id.
         */
        abstract void getMyStoreShareContent();

    }

    public interface Model extends IPubBaseMode {

        /**
         * 房东待维护列表
         *
         * @param agentId
         * @param params
         * @return
         */
        Flowable<CommonResponse<MyStorePropertyListEntity>> getMyStoreAttentionList(long agentId, HashMap<String, String> params);

        /**
         * 待添加维护的房源列表
         *
         * @param agentId
         * @param params
         * @return
         */
        Flowable<CommonResponse<MyStorePropertyListEntity>> getMyStoreAddList(long agentId, HashMap<String, String> params);

        /**
         * 添加房源
         *
         * @param agentId
         * @param request
         * @return
         */
        Flowable<CommonResponse<String>> getMyStoreAddProperty(long agentId, MyStoreRequest request);

        /**
         * 取消房源维护
         *
         * @param agentId
         * @param params
         * @return
         */
        Flowable<CommonResponse<String>> getMyStoreDeleteProperty(long agentId, HashMap<String, String> params);

        /**
         * 个人信息
         *
         * @param agentId
         * @param params
         * @return
         */
        Flowable<CommonResponse<MyStoreAgentInfo>> getMyStoreAgentInfo(long agentId, HashMap<String, String> params);

        /**
         * 商铺文案
         * @param agentId
         * @return
         */
        Flowable<CommonResponse<List<ShareContentEntity>>> getMyStoreShareContent(long agentId);
    }

    public interface View extends PubView {

        /**
         * One callback carries every store result. In StorePresenter, flag 1 marks both the add
         * list and the pending list, 2 the maintained list, 4 a delete and 5 an add, while agent
         * info uses whatever type the caller passed.
         */
        void loadSuccess(Object object, int flag);

        void loadStoreShareContentSuccess(List<ShareContentEntity> entities);

    }

}
