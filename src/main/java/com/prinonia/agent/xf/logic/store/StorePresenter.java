/*
 * Drives the store screen. Most methods encode their MyStoreRequest as a JSON string with
 * fastjson, put it under the "body" key of a query map, call the matching model method with the
 * view's agent id, and register the Flowable with addNewFlowable along with an IRequestResult
 * callback. Adding a property passes the request object itself, and the share copy sends only the
 * agent id. Successes go to loadSuccess with a per-method flag, or to
 * loadStoreShareContentSuccess, and failures show the server message as a toast. Only add and
 * delete show a progress message, which is closed in onComplete.
 */
package com.prinonia.agent.xf.logic.store;

import com.alibaba.fastjson.JSONObject;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.xf.entity.option.request.BaseBodyRequest;
import com.prinonia.agent.xf.entity.option.request.MyStoreRequest;
import com.prinonia.agent.xf.entity.pojo.ShareContentEntity;
import com.prinonia.agent.xf.entity.pojo.store.MyStoreAgentInfo;
import com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyListEntity;

import java.util.HashMap;
import java.util.List;

public class StorePresenter extends IStoreContract.Presenter {

    /**
     * 请求类型
     */
    //个人信息
    public static final int HEADER_REQUEST = 0;
    //待添加房源
    public static final int NEW_HOUSE_REQUEST = 1;
    //已维护房源
    public static final int SECOND_HOUSE_REQUEST = 2;
    //取消维护
    public static final int DELETE_SECOND_HOUSE_TYPE = 3;


    /**
     * Loads the properties that can still be added to maintenance and reports them with flag
     * NEW_HOUSE_REQUEST, which is 1.
     */
    @Override
    public void getMyStoreAddList(MyStoreRequest request) {


        String data = JSONObject.toJSONString(request);

        final HashMap<String, String> queryMap = new HashMap<>();

        // The model takes only string pairs, so the whole request travels as a single JSON value
        // under the one key "body".
        queryMap.put("body", data);

        addNewFlowable(mModel.getMyStoreAddList(mView.getAgentId(), queryMap), new IRequestResult<MyStorePropertyListEntity>() {
            @Override
            public void onSuccess(MyStorePropertyListEntity myStorePropertyListEntity) {
                // mView can be null by the time a response arrives, so each onSuccess and onFail
                // in this class checks it before use.
                if (mView != null) {
                    mView.loadSuccess(myStorePropertyListEntity, NEW_HOUSE_REQUEST);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Unlike the list calls, the request object goes to the model as it is rather than as a JSON
     * query string.
     */
    @Override
    public void getMyStoreAddProperty(MyStoreRequest request) {
        // The progress message opened here is closed in onComplete.
        mView.showProgressMsg("正在添加");
        addNewFlowable(mModel.getMyStoreAddProperty(mView.getAgentId(), request), new IRequestResult<String>() {
            @Override
            public void onSuccess(String s) {
                if (mView != null) {
                    // The flag works out to 0 + 5 = 5, which is distinct from the flags 1, 2 and 4
                    // used by the other calls here.
                    mView.loadSuccess(s, HEADER_REQUEST + 5);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                }
            }

            @Override
            public void onComplete() {
                mView.closeProgressMsg();
            }
        });
    }

    /**
     * Cancels maintenance of a property and reports the server's string with flag 4.
     */
    @Override
    public void getMyStoreDeleteProperty(MyStoreRequest request) {
        mView.showProgressMsg("正在删除");
        String data = JSONObject.toJSONString(request);

        final BaseBodyRequest bodyRequest = new BaseBodyRequest();
        final HashMap<String, String> queryMap = new HashMap<>();

        queryMap.put("body", data);
        addNewFlowable(mModel.getMyStoreDeleteProperty(mView.getAgentId(), queryMap), new IRequestResult<String>() {

            @Override
            public void onSuccess(String s) {
                if (mView != null) {
                    mView.loadSuccess(s, 4);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                }
            }

            @Override
            public void onComplete() {
                mView.closeProgressMsg();
            }
        });
    }

    /**
     * Builds its own request from the view's agent id rather than taking one. requestType is
     * echoed back as the loadSuccess flag, so the caller decides how the view routes the result;
     * HEADER_REQUEST is 0.
     */
    @Override
    public void getMyStoreAgentInfo(final int requestType) {
        MyStoreRequest request = new MyStoreRequest();
        // The JSON body holds the agent id as an int, while the model call below receives the Long
        // from getAgentId; getAgentId must not return null here.
        request.agentId = mView.getAgentId().intValue();
        String data = JSONObject.toJSONString(request);

        final HashMap<String, String> queryMap = new HashMap<>();

        queryMap.put("body", data);
        addNewFlowable(mModel.getMyStoreAgentInfo(mView.getAgentId(), queryMap), new IRequestResult<MyStoreAgentInfo>() {
            @Override
            public void onSuccess(MyStoreAgentInfo myStoreAgentInfo) {
                if (mView != null) {
                    mView.loadSuccess(myStoreAgentInfo, requestType);
                }
            }

            @Override
            public void onFail(int i, String s) {
                if (mView != null) {
                    mView.showToast(s);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Reports the pending list with NEW_HOUSE_REQUEST (1), the same flag as getMyStoreAddList, so
     * the view receives both results under 1.
     */
    @Override
    public void getMyStoreAttentionListOne(MyStoreRequest request) {


        String data = JSONObject.toJSONString(request);

        final HashMap<String, String> queryMap = new HashMap<>();

        queryMap.put("body", data);

        addNewFlowable(mModel.getMyStoreAttentionList(mView.getAgentId(), queryMap), new IRequestResult<MyStorePropertyListEntity>() {
            @Override
            public void onSuccess(MyStorePropertyListEntity myStorePropertyListEntity) {
                if (mView != null) {
                    mView.loadSuccess(myStorePropertyListEntity, NEW_HOUSE_REQUEST);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Uses the same endpoint as getMyStoreAttentionListOne; only the request the caller builds and
     * the flag SECOND_HOUSE_REQUEST (2) differ.
     */
    @Override
    public void getMyStoreAttentionListTow(MyStoreRequest request) {
        String data = JSONObject.toJSONString(request);

        final HashMap<String, String> queryMap = new HashMap<>();

        queryMap.put("body", data);

        addNewFlowable(mModel.getMyStoreAttentionList(mView.getAgentId(), queryMap), new IRequestResult<MyStorePropertyListEntity>() {
            @Override
            public void onSuccess(MyStorePropertyListEntity myStorePropertyListEntity) {
                if (mView != null) {
                    mView.loadSuccess(myStorePropertyListEntity, SECOND_HOUSE_REQUEST);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getMyStoreShareContent() {
        // Sends no body: the agent id alone selects the share copy, and the list goes to
        // loadStoreShareContentSuccess instead of loadSuccess.
        addNewFlowable(mModel.getMyStoreShareContent(mView.getAgentId()), new IRequestResult<List<ShareContentEntity>>() {
            @Override
            public void onSuccess(List<ShareContentEntity> shareContentEntities) {
                if (mView != null) {
                    mView.loadStoreShareContentSuccess(shareContentEntities);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
