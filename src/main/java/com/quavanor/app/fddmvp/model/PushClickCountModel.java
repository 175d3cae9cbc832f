/*
 * Reports a push click for a push id and type and tells a CommitNetListener the outcome; the
 * response body is ignored.
 */
package com.quavanor.app.fddmvp.model;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.listener.base.CommitNetListener;

public class PushClickCountModel extends BaseModel {

    private CommitNetListener listener;

    public PushClickCountModel(CommitNetListener listener) {
        this.listener = listener;
    }


    public void pushClickCount(int pushId, int type) {
        FddOnResponseListener<Object> onResponseListener = new FddOnResponseListener<Object>() {
            @Override
            public void onError(Throwable e) {
                // A throwable gives FAILURE_CODE, -1, and the default message when e is null.
                String msg = null != e ? e.getMessage() : defaultErrorMessage;
                listener.onFailure(FAILURE_CODE, msg);

            }

            @Override
            protected void onFinish() {
                // onResponse and onFailure in FddOnResponseListener invoke this first, and it is
                // relayed as onStart.
                listener.onStart();
            }

            @Override
            protected void onBusinessSuccess(Object o, int code, String msg) {
                // Success reports the numeric code as text, so 200 becomes "200"; a non-numeric
                // server code has already been turned into 200.
                listener.onSuccess(code + "");

            }

            @Override
            protected void onBusinessFail(int code, String msg) {
                listener.onFailure(code, msg);

            }
        };

        ApiManager.sendPush(AppContext.instance, pushId, type, onResponseListener);

    }
}
