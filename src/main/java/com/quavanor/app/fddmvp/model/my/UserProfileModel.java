/*
 * Loads and submits an agent's profile through ApiManager, with each operation reporting to its
 * own listener type. Each constructor sets only one of the two listener fields. Call only the
 * method that matches the listener given: loadUserProfile for a ModelLoadListener,
 * submitUserProfile for a ModelPutListener. The other field stays null and would be dereferenced
 * inside the response callback.
 */
package com.quavanor.app.fddmvp.model.my;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.bean.UserProfileEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.BaseModel;
import com.quavanor.app.fddmvp.model.FddOnResponseListener;
import com.quavanor.app.fddmvp.model.listener.base.ModelLoadListener;
import com.quavanor.app.fddmvp.model.listener.base.ModelPutListener;
import com.quavanor.app.fddmvp.request.UserProfileSubmitRequest;

public class UserProfileModel extends BaseModel {

    private ModelLoadListener loadListener;
    private ModelPutListener submitListener;

    public UserProfileModel(ModelLoadListener loadListener){
        this.loadListener = loadListener;
    }

    /**
     * Passing a ModelPutListener selects this overload, and loadListener stays null.
     */
    public UserProfileModel(ModelPutListener listener){
        this.submitListener = listener;
    }

    /**
     * Fetches the profile for agentId. Request errors reach loadListener as code -1 with the
     * throwable's message or fallback text.
     */
    public void loadUserProfile(int agentId){
        FddOnResponseListener<UserProfileEntity> onResponseListener =  new FddOnResponseListener<UserProfileEntity>() {
            @Override
            protected void onFinish() {
                // onStart arrives from the finish hook, not before the request is sent.
                loadListener.onStart();
            }

            @Override
            protected void onBusinessSuccess(UserProfileEntity data, int code, String message) {
                loadListener.onSuccess(data);
            }

            @Override
            protected void onBusinessFail(int code, String message) {
                loadListener.onFailure(code, message);
            }

            @Override
            public void onError(Throwable error) {
                String message = error != null ? error.getMessage() : "请求失败";
                loadListener.onFailure(-1, message);
            }
        };
        ApiManager.queryAgentProfile(AppContext.context, agentId, onResponseListener);
    }

    /**
     * Sends the request object unchanged to ApiManager.submitAgentInfo. On success, submitListener
     * gets the Boolean result plus the server's code and message.
     */
    public void submitUserProfile(UserProfileSubmitRequest requestData){
        FddOnResponseListener<Boolean> onResponseListener = new FddOnResponseListener<Boolean>() {
            @Override
            protected void onFinish() {
                submitListener.onStart();
            }

            @Override
            protected void onBusinessSuccess(Boolean data, int code, String message) {
                submitListener.onSuccess(data, code, message);
            }

            @Override
            protected void onBusinessFail(int code, String message) {
                submitListener.onFailure(code, message);
            }

            @Override
            public void onError(Throwable error) {
                String message = error != null ? error.getMessage() : "请求失败";
                submitListener.onFailure(-1, message);
            }
        };
        ApiManager.submitAgentInfo(AppContext.context, requestData, onResponseListener);
    }
}
