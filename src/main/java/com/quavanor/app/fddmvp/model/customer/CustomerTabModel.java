/*
 * Loads a CustomerTabEntity for a given isOntent value through ApiManager.queryCustomerIndex and
 * reports to a ModelLoadListener. A business success goes to onSuccess, a business failure keeps
 * the server's code and message, and a thrown error is reported as onFailure with code -1.
 */
package com.quavanor.app.fddmvp.model.customer;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.bean.CustomerTabEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.BaseModel;
import com.quavanor.app.fddmvp.model.FddOnResponseListener;
import com.quavanor.app.fddmvp.model.listener.base.ModelLoadListener;

public class CustomerTabModel extends BaseModel {
    private ModelLoadListener listener;

    public CustomerTabModel(ModelLoadListener listener) {
        this.listener = listener;
    }

    /**
     * isOntent is the only input and is forwarded unchanged.
     */
    public void loadCustomerTab(int isOntent) {
        FddOnResponseListener fddOnResponseListener = new FddOnResponseListener<CustomerTabEntity>() {
            @Override
            protected void onFinish() {
                listener.onStart();
            }

            @Override
            protected void onBusinessSuccess(CustomerTabEntity data, int code, String message) {
                listener.onSuccess(data);
            }

            @Override
            protected void onBusinessFail(int code, String message) {
                listener.onFailure(code, message);
            }

            @Override
            public void onError(Throwable throwable) {
                // A null throwable is given the fixed fallback text instead of a message.
                String message = (throwable != null ? throwable.getMessage() : "请求失败");
                listener.onFailure(-1, message);
            }
        };

        // Reads the AppContext.instance field directly rather than going through getInstance().
        ApiManager.queryCustomerIndex(AppContext.instance, isOntent, fddOnResponseListener);
    }
}
