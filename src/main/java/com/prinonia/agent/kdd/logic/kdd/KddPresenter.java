/*
 * Builds requests for the held-property screen and routes their results back to the view. Each
 * load method reads the agent id from the view and the city id from shared user settings,
 * serialises them to JSON with fastjson, and wraps that string under the single key "body". It
 * then asks the model for a Flowable and hands it to addNewFlowable with a callback. Callbacks
 * check mView for null because the view may be detached when a response arrives, while request
 * building reads mView directly and so needs an attached view.
 */
package com.prinonia.agent.kdd.logic.kdd;

import com.alibaba.fastjson.JSON;
import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.mobile.xf.utils.MethodUtil;
import com.prinonia.agent.xf.entity.option.request.HoldPropertyRequest;
import com.prinonia.agent.xf.entity.pojo.agent.AgentInfoEntity;
import com.prinonia.agent.xf.entity.pojo.house.HoldPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.MyHoldStaticInfoEntity;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class KddPresenter extends IKddContract.Presenter {

    /**
     * Obtained once per presenter from the app context, then read on each request for the current
     * city.
     */
    UserSpManager userSpManager = UserSpManager.getInstance(MyXfContext.getMyInstance());

    @Override
    public void getAgentHoldProperty() {
        HoldPropertyRequest requestEntity = new HoldPropertyRequest();
        requestEntity.agentId = mView.getAgentId().intValue();
        requestEntity.cityId = (int) userSpManager.getGlobalCityId();
        String json = JSON.toJSONString(requestEntity);
        HashMap<String, String> requestMap = new HashMap<>();
        // The model receives only this map: the whole request object travels as one JSON string
        // under "body", for example {"agentId":12,"cityId":3}.
        requestMap.put("body", json);

        Flowable<CommonResponse<List<HoldPropertyEntity>>> flowable = mModel
                .getAgentHoldProperty(requestMap);
        addNewFlowable(flowable,
                new IRequestResult<List<HoldPropertyEntity>>() {
                    @Override
                    public void onSuccess(List<HoldPropertyEntity> returnValue) {
                        if (mView != null) {
                            mView.agentHoldPropertyReslut(0, returnValue);
                        }
                    }

                    @Override
                    public void onFail(int statusCode, String error) {
                        if (mView != null) {
                            // The error is shown as a toast before the callback, so the view gets
                            // the status code and null data after the message is already up.
                            mView.showToast(error);
                            mView.agentHoldPropertyReslut(statusCode, null);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getAgentHoldStatic() {
        HoldPropertyRequest mode=new HoldPropertyRequest();
        mode.agentId = mView.getAgentId().intValue();
        mode.cityId = (int)userSpManager.getGlobalCityId();
        String json = JSON.toJSONString(mode);
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("body", json);
        // The same int agent id goes both into the JSON body and, as a separate argument, to the
        // model.
        addNewFlowable(mModel.getAgentHoldStatic(mode.agentId,requestMap), new IRequestResult<MyHoldStaticInfoEntity>() {
            @Override
            public void onSuccess(MyHoldStaticInfoEntity data) {
                if(mView!=null){
                    mView.agentHoldStaticReslut(0,data);
                }
            }

            @Override
            public void onFail(int statusCode, String error) {
                if (mView != null) {
                    mView.showToast(error);
                    mView.agentHoldStaticReslut(statusCode, null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Not declared on the abstract contract presenter, so callers need a KddPresenter reference.
     * It passes the id from getAgentId() without narrowing it to int.
     */
    public void getMyInfo() {
        Flowable<CommonResponse<AgentInfoEntity>> flowable = mModel.getMyInfo(mView.getAgentId());
        addNewFlowable(flowable, new IRequestResult<AgentInfoEntity>() {

            @Override
            public void onSuccess(AgentInfoEntity data) {
                if (mView != null) {
                    // Info is saved first, and only then is the view told to finish through
                    // onComplete(). On failure only a toast appears and onComplete() is not
                    // called.
                    MethodUtil.saveMyInfo(mView.getMyContext(), data, mView.getAgentId());
                    mView.onComplete();
                }
            }

            @Override
            public void onFail(int statusCode, String error) {
                if (mView != null) {
                    mView.showToast(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
