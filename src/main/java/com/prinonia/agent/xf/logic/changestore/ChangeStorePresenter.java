/*
 * Runs the store-change requests and reports every result through loadSuccess. Each result is
 * tagged with FETCH_STORE_STATUS, VERIFY_BY_STORE_NAME or BIND_STORE so the view can tell them
 * apart. Each method shows a progress message if a view is attached and subscribes through the
 * base presenter. Failures are shown as a toast, and the progress message is closed on completion.
 * Every callback returns early once the view is gone.
 */
package com.prinonia.agent.xf.logic.changestore;

import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.xf.entity.option.request.BindStoreRequest;
import com.prinonia.agent.xf.entity.pojo.StoreStatusVo;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public class ChangeStorePresenter extends IChangeStore.Presenter {
    /**
     * These codes are the only thing that lets loadSuccess tell the three results apart, so they
     * must stay distinct.
     */
    public final static int FETCH_STORE_STATUS = 1;
    public final static int VERIFY_BY_STORE_NAME = 2;
    public final static int BIND_STORE = 3;

    @Override
    public void fetchStoreStatus(final int agentId) {
        if (null != mView)
            mView.showProgressMsg("正在获取审核状态");
        Flowable<CommonResponse<StoreStatusVo>> flowable = mModel.fetchStoreStatus(agentId);
        addNewFlowable(flowable, new IRequestResult<StoreStatusVo>() {
            @Override
            public void onSuccess(StoreStatusVo data) {
                if (null == mView)
                    return;
                mView.loadSuccess(data, FETCH_STORE_STATUS);
            }

            @Override
            public void onFail(int code, String msg) {
                if (null == mView)
                    return;
                mView.showToast(msg);
            }

            @Override
            public void onComplete() {
                if (null == mView)
                    return;
                mView.closeProgressMsg();
            }
        });
    }

    @Override
    public void verifyByStoreName(int agentId, final String storeId) {
        if (null != mView)
            mView.showProgressMsg("正在验证门店码");
        Flowable<CommonResponse<String>> flowable = mModel.verifyByStoreName(agentId, storeId);
        addNewFlowable(flowable, new IRequestResult<String>() {
            @Override
            public void onSuccess(String data) {
                if (null == mView)
                    return;
                // storeId is passed back as the name argument with the server's string, pairing
                // the result with the value that was verified.
                mView.loadSuccess(data, VERIFY_BY_STORE_NAME , storeId);
            }

            @Override
            public void onFail(int code, String msg) {
                if (null == mView)
                    return;
                mView.showToast(msg);
            }

            @Override
            public void onComplete() {
                if (null == mView)
                    return;
                mView.closeProgressMsg();
            }
        });
    }

    @Override
    public void bindStore(final String storeCode, int storeId, String applicationType, BindStoreRequest bindStoreRequest) {
        if (null != mView)
            mView.showProgressMsg("正在提交");
        // The agent id comes from the view rather than a parameter and is narrowed to int to match
        // the model's signature.
        Flowable<CommonResponse> flowable = mModel.bindStore(mView.getAgentId().intValue(), applicationType, bindStoreRequest);
        // The T variant is used because the Flowable carries a raw CommonResponse. The whole
        // response is forwarded to the view together with storeCode.
        addNewFlowableT(flowable, new IRequestResult<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse data) {
                if (null == mView)
                    return;
                mView.loadSuccess(data, BIND_STORE , storeCode);
            }

            @Override
            public void onFail(int code, String msg) {
                if (null == mView)
                    return;
                mView.showToast(msg);
            }

            @Override
            public void onComplete() {
                if (null == mView)
                    return;
                // Closing here covers both outcomes, since onSuccess and onFail leave the progress
                // message open.
                mView.closeProgressMsg();
            }
        });
    }
}
