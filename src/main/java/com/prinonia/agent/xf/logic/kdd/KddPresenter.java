/*
 * Loads an agent's held properties and two kinds of held-property statistics. Each request goes
 * through addNewFlowable with an IRequestResult that forwards to the View only while mView is set.
 * The two body-based calls send the view's agent id and the saved global city id as a JSON "body"
 * entry, while getEsfOrRentHoldStatic sends only its type. Every failure shows a toast, and the
 * statistics calls also call loadFailed.
 */
package com.prinonia.agent.xf.logic.kdd;

import com.alibaba.fastjson.JSON;
import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.option.request.HoldPropertyRequest;
import com.prinonia.agent.xf.entity.pojo.house.EsfOrRentKDDStaticEntity;
import com.prinonia.agent.xf.entity.pojo.house.HoldPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.MyHoldStaticInfoEntity;

import java.util.HashMap;
import java.util.List;

public class KddPresenter extends IKddContract.Presenter {
    UserSpManager userSpManager = UserSpManager.getInstance(AppXfContext.get());

    @Override
    public void getAgentHoldProperty() {
        HoldPropertyRequest request = new HoldPropertyRequest();
        // The agent id is narrowed to int and read before any mView null check, so the view must
        // be attached when this runs.
        request.agentId = mView.getAgentId().intValue();
        // The global city id is cast to int, so a value outside int range would wrap.
        request.cityId = (int) userSpManager.getGlobalCityId();
        String body = JSON.toJSONString(request);
        HashMap<String, String> params = new HashMap<>();
        params.put("body", body);
        addNewFlowable(mModel.getAgentHoldProperty(params), new IRequestResult<List<HoldPropertyEntity>>() {
            @Override
            public void onSuccess(List<HoldPropertyEntity> body) {
                if (mView != null) {
                    mView.agentHoldPropertyReslut(body);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Only a toast here; unlike the statistics requests, the view's loadFailed is not
                // called.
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
    public void getAgentHoldStatic() {
        HoldPropertyRequest request = new HoldPropertyRequest();
        request.agentId = mView.getAgentId().intValue();
        request.cityId = (int) userSpManager.getGlobalCityId();
        String body = JSON.toJSONString(request);
        HashMap<String, String> params = new HashMap<>();
        params.put("body", body);
        // The agent id is sent twice: once as a direct argument and once inside the JSON body.
        addNewFlowable(mModel.getAgentHoldStatic(request.agentId,  params), new IRequestResult<MyHoldStaticInfoEntity>() {
            @Override
            public void onSuccess(MyHoldStaticInfoEntity body) {
                if (mView != null) {
                    mView.agentHoldStaticReslut(body);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                    mView.loadFailed();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getEsfOrRentHoldStatic(int type) {
        // type goes to the model as is; no JSON body or agent id is added here.
        addNewFlowable(mModel.getEsfOrRentAgentHoldStatic(type), new IRequestResult<EsfOrRentKDDStaticEntity>() {
            @Override
            public void onSuccess(EsfOrRentKDDStaticEntity body) {
                if (mView != null) mView.agentEsfOrRentHoldStaticResult(body);
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                    mView.loadFailed();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
