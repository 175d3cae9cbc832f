/*
 * Sends a house id and agent phone to ApiManager.updateCallNumber and forwards the Boolean outcome
 * to the ModelPutListener supplied at construction. On success the server's code and message are
 * passed along with the data. A request error is reported as failure code -1 with the throwable's
 * message, or with fixed fallback text when the throwable is null.
 */
package com.quavanor.app.fddmvp.model.my;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.BaseModel;
import com.quavanor.app.fddmvp.model.FddOnResponseListener;
import com.quavanor.app.fddmvp.model.listener.base.ModelPutListener;

public class BindAxbPhoneNumberModel extends BaseModel {
    private ModelPutListener listener;
    public BindAxbPhoneNumberModel(ModelPutListener listener){
        this.listener = listener;
    }

    public void bindAxbPhoneNumber(int houseId,String agentPhone){
        FddOnResponseListener<Boolean> onResponseListener = new FddOnResponseListener<Boolean>() {
            @Override
            protected void onFinish() {
                // onStart is invoked from the response callback's finish hook, not before the
                // request is issued at the end of the method.
                listener.onStart();
            }

            @Override
            protected void onBusinessSuccess(Boolean data, int code, String message) {
                listener.onSuccess(data, code, message);
            }

            @Override
            protected void onBusinessFail(int code, String message) {
                listener.onFailure(code, message);
            }

            @Override
            public void onError(Throwable error) {
                String message = error != null ? error.getMessage() : "请求失败";
                listener.onFailure(-1, message);
            }
        };
        ApiManager.updateCallNumber(AppContext.context, houseId, agentPhone, onResponseListener);
    }
}
