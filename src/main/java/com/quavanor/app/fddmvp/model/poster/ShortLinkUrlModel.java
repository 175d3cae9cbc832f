/*
 * Asks the server to turn a long URL into a short link and passes the resulting single-string
 * entity to the CommitNetListener given at construction. createShortLink builds a one-off callback
 * of the special response listener type, then calls ApiManager.createShortLink with the global app
 * context. Business failures keep the server's code, and request errors use ERROR_CODE.
 */
package com.quavanor.app.fddmvp.model.poster;

import com.quavanor.app.AppContext;
import com.quavanor.app.bean.OnlyOneStringResponseEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.BaseModel;
import com.quavanor.app.fddmvp.model.FddOnResponseSpecialListener;
import com.quavanor.app.fddmvp.model.listener.base.CommitNetListener;

public class ShortLinkUrlModel extends BaseModel {
    private CommitNetListener commitListener;
    public ShortLinkUrlModel(CommitNetListener commitListener){
        this.commitListener = commitListener;
    }
    /**
     * Code reported for request errors, where no server code is available.
     */
    private static final int ERROR_CODE = -1;

    public void createShortLink(String longLinkUrl){
        FddOnResponseSpecialListener<OnlyOneStringResponseEntity> onResponseListener = new FddOnResponseSpecialListener<OnlyOneStringResponseEntity>() {
            @Override
            protected void onFinish() {
                commitListener.onStart();
            }

            @Override
            protected void onBusinessSuccess(OnlyOneStringResponseEntity data, int code, String message) {
                commitListener.onSuccess(data);
            }

            @Override
            protected void onBusinessFail(int code, String message) {
                commitListener.onFailure(code, message);
            }

            @Override
            public void onError(Throwable error) {
                String message = error != null ? error.getMessage() : "请求失败";
                commitListener.onFailure(ERROR_CODE, message);
            }
        };
        // The URL is sent unchanged, with no validation here.
        ApiManager.createShortLink(AppContext.context, longLinkUrl, onResponseListener);
    }
}
