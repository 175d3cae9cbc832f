/*
 * Fetches the H5 link configuration and hands it to an H5LinkConfigListener, mapping the
 * FddOnResponseListener callbacks onto onStart, onSuccess and onFailure.
 */
package com.quavanor.app.fddmvp.model;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.bean.H5LinkConfigEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.listener.H5LinkConfigListener;

public class H5LinkConfigModel extends BaseModel {

    private H5LinkConfigListener listener;

    public H5LinkConfigModel(H5LinkConfigListener listener) {
        this.listener = listener;
    }


    public void loadH5LinkConfig() {
        FddOnResponseListener<H5LinkConfigEntity> onResponseListener = new FddOnResponseListener<H5LinkConfigEntity>() {


            @Override
            public void onError(Throwable e) {
                // Any throwable maps to FAILURE_CODE, -1; the listener gets its message, or the
                // default message when e is null.
                String msg = null != e ? e.getMessage() : defaultErrorMessage;
                listener.onFailure(FAILURE_CODE, msg);

            }

            @Override
            protected void onFinish() {
                // onFinish is called before the superclass handles the response, and the listener
                // receives it as onStart.
                listener.onStart();
            }

            @Override
            protected void onBusinessSuccess(H5LinkConfigEntity h5LinkConfigEntity, int code, String msg) {
                listener.onSuccess(h5LinkConfigEntity);

            }

            @Override
            protected void onBusinessFail(int code, String msg) {
                // Business failures keep the server's own code and message.
                listener.onFailure(code, msg);

            }
        };

        ApiManager.queryConfig(AppContext.instance, onResponseListener);

    }

}
