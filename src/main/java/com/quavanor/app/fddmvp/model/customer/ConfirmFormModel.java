/*
 * Fetches a confirmation form for a guide id and timestamp via ApiManager.confirmGuide. The
 * ConfirmFormEntity reply goes to the constructor's ModelLoadListener through onSuccess, a
 * business failure keeps the server's code and message, and an exception turns into onFailure with
 * code -1.
 */
package com.quavanor.app.fddmvp.model.customer;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.bean.ConfirmFormEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.BaseModel;
import com.quavanor.app.fddmvp.model.FddOnResponseListener;
import com.quavanor.app.fddmvp.model.listener.base.ModelLoadListener;

/**
 * 报备确认点
 */
public class ConfirmFormModel extends BaseModel {
    private ModelLoadListener listener;

    public ConfirmFormModel(ModelLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a fresh response listener per call; the shared ModelLoadListener field receives the
     * callbacks of every call made on this instance.
     */
    public void loadConfirmForm(int guideId, long timeStamp) {
        FddOnResponseListener fddOnResponseListener = new FddOnResponseListener<ConfirmFormEntity>() {
            @Override
            public void onError(Throwable throwable) {
                // A null throwable maps to the fixed fallback text, always paired with code -1.
                String message = (throwable != null ? throwable.getMessage() : "请求失败");
                listener.onFailure(-1, message);
            }

            @Override
            protected void onFinish() {
                listener.onStart();
            }

            @Override
            protected void onBusinessSuccess(ConfirmFormEntity data, int code, String message) {
                listener.onSuccess(data);
            }

            @Override
            protected void onBusinessFail(int code, String message) {
                listener.onFailure(code, message);
            }
        };
        ApiManager.confirmGuide(AppContext.getInstance(), guideId, timeStamp, fddOnResponseListener);
    }
}
