/*
 * Loads an agent's info by id and passes the AgentInfoEntity, or a failure, to a ModelLoadListener
 * through an FddOnResponseListener.
 */
package com.quavanor.app.fddmvp.model;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.bean.AgentInfoEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.listener.base.ModelLoadListener;

public class MyInfoModel extends BaseModel {

    private ModelLoadListener listener;

    public MyInfoModel(ModelLoadListener listener) {
        this.listener = listener;
    }


    public void loadMyInfo(int agentId) {
        FddOnResponseListener<AgentInfoEntity> onResponseListener = new FddOnResponseListener<AgentInfoEntity>() {
            @Override
            public void onError(Throwable e) {
                // A null throwable gives a null message here rather than the default message, and
                // the code is the literal -1.
                listener.onFailure(-1, e == null ? null : e.getMessage());
            }

            @Override
            protected void onFinish() {
                // onFinish runs before the superclass handling in FddOnResponseListener and is
                // reported as onStart.
                listener.onStart();
            }

            @Override
            protected void onBusinessSuccess(AgentInfoEntity agentInfoEntity, int code, String msg) {
                listener.onSuccess(agentInfoEntity);

            }

            @Override
            protected void onBusinessFail(int code, String msg) {
                // The code is -1 if the server's code was not numeric.
                listener.onFailure(code, msg);

            }
        };

        ApiManager.queryAgentInfo(AppContext.instance, agentId, onResponseListener);

    }

}
