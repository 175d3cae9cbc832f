/*
 * Submits a new private customer through ApiManager.addPrivateCustomer and reports the reply to
 * the ModelLoadListener from the constructor. The reply is typed as CrossCityProjectEntity and
 * goes to onSuccess, a business failure keeps the server's code and message, and a thrown error is
 * reported with code -1.
 */
package com.quavanor.app.fddmvp.model.customer;

import com.quavanor.app.AppContext;
import com.quavanor.app.bean.CrossCityProjectEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.BaseModel;
import com.quavanor.app.fddmvp.model.FddOnResponseListener;
import com.quavanor.app.fddmvp.model.listener.base.ModelLoadListener;

/**
 * 添加自定义客户
 */
public class AddSelfCustModel extends BaseModel {
    private ModelLoadListener listener;

    public AddSelfCustModel(ModelLoadListener listener) {
        this.listener = listener;
    }

    /**
     * All four values go to ApiManager unchanged, and a new response listener is built on every
     * call.
     */
    public void addSelfCustomer(String customerName, String customerMobile, int sex, int role) {
        FddOnResponseListener fddOnResponseListener = new FddOnResponseListener<CrossCityProjectEntity>() {
            @Override
            protected void onFinish() {
                listener.onStart();
            }

            @Override
            protected void onBusinessSuccess(CrossCityProjectEntity data, int code, String message) {
                listener.onSuccess(data);
            }

            @Override
            protected void onBusinessFail(int code, String message) {
                listener.onFailure(code, message);
            }

            @Override
            public void onError(Throwable throwable) {
                // Code -1 marks an error raised locally rather than a server code; a null
                // throwable is replaced by the fallback text.
                String message = (throwable != null ? throwable.getMessage() : "请求失败");
                listener.onFailure(-1, message);
            }
        };

        // The returned handle replaces whatever the inherited call field held before.
        call = ApiManager.addPrivateCustomer(AppContext.getInstance(), customerName, customerMobile, sex, role, fddOnResponseListener);
    }
}
