/*
 * Adds a property to a store by sending a caller-built PropertyAddRequest to
 * ApiManager.addStoreProject, then relays the outcome to a MyStorePropertyAddListener. The
 * response body is left untyped as Object, and on success data, code and msg are all passed on
 * together.
 */
package com.quavanor.app.fddmvp.model.store;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.BaseModel;
import com.quavanor.app.fddmvp.model.FddOnResponseListener;
import com.quavanor.app.fddmvp.model.listener.MyStorePropertyAddListener;
import com.quavanor.app.fddmvp.request.PropertyAddRequest;

public class MyStorePropertyAddModel extends BaseModel {

    private MyStorePropertyAddListener addListener;

    /**
     * The code used for transport errors, including the case where no throwable is supplied.
     */
    private static final int ERROR_CODE = -1;

    public MyStorePropertyAddModel(MyStorePropertyAddListener l) {
        addListener = l;
    }

    public void addProperty(PropertyAddRequest request){

        FddOnResponseListener l = new FddOnResponseListener<Object>() {
            @Override
            protected void onFinish() {
                addListener.onStart();
            }

            @Override
            protected void onBusinessSuccess(Object data, int code, String msg) {
                // Unlike the load models, this forwards code and msg alongside the data.
                addListener.onSuccess(data, code, msg);
            }

            @Override
            protected void onBusinessFail(int code, String msg) {
                addListener.onFailure(code, msg);
            }

            @Override
            public void onError(Throwable e) {
                // A null throwable yields the fixed fallback message instead of a getMessage()
                // call.
                String msg = e != null ? e.getMessage() : "请求失败";
                addListener.onFailure(ERROR_CODE, msg);
            }
        };

        ApiManager.addStoreProject(AppContext.instance,  request, l);
    }
}
