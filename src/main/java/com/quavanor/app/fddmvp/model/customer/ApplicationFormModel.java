/*
 * Loads an application form for an id and timestamp through ApiManager.applyGuide. The
 * ApplicationFormEntity reply goes to the constructor's ModelLoadListener via onSuccess, a
 * business failure forwards the server's code and message, and an exception is reported as
 * onFailure with code -1.
 */
package com.quavanor.app.fddmvp.model.customer;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.bean.ApplicationFormEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.BaseModel;
import com.quavanor.app.fddmvp.model.FddOnResponseListener;
import com.quavanor.app.fddmvp.model.listener.base.ModelLoadListener;

/**
 * 报备申请点
 */
public class ApplicationFormModel extends BaseModel {
    private ModelLoadListener listener;

    public ApplicationFormModel(ModelLoadListener listener) {
        this.listener = listener;
    }

    /**
     * id and timeStamp are passed straight to ApiManager; nothing here checks or converts them.
     */
    public void loadApplicationForm(int id, long timeStamp) {
        FddOnResponseListener fddOnResponseListener = new FddOnResponseListener<ApplicationFormEntity>() {
            @Override
            public void onError(Throwable throwable) {
                // When throwable is null the fixed fallback text is used, so onFailure still gets
                // a message for a null error.
                String message = (throwable != null ? throwable.getMessage() : "请求失败");
                listener.onFailure(-1, message);
            }

            @Override
            protected void onFinish() {
                listener.onStart();
            }

            @Override
            protected void onBusinessSuccess(ApplicationFormEntity data, int code, String message) {
                listener.onSuccess(data);
            }

            @Override
            protected void onBusinessFail(int code, String message) {
                listener.onFailure(code, message);
            }
        };

        ApiManager.applyGuide(AppContext.getInstance(), id, timeStamp, fddOnResponseListener);
    }
}
