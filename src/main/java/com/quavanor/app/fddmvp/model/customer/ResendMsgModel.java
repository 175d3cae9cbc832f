/*
 * Asks ApiManager.sendGuideSms to resend a message for an id and guide id and reports to a
 * ModelLoadTypeListener. The loadState fixed at construction goes back with onTypeLoaded and
 * onSuccess. Business failures keep the server's code and message, and thrown errors become code
 * -1.
 */
package com.quavanor.app.fddmvp.model.customer;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.BaseModel;
import com.quavanor.app.fddmvp.model.FddOnResponseListener;
import com.quavanor.app.fddmvp.model.listener.base.ModelLoadTypeListener;

/**
 * 再次发送短信
 */
public class ResendMsgModel extends BaseModel {
    private ModelLoadTypeListener listener;

    public ResendMsgModel(ModelLoadTypeListener listener, int loadState) {
        this.listener = listener;
        this.loadState = loadState;
    }

    public void resendMsg(int id, long guideId) {
        // The response listener has no type argument, so onBusinessSuccess receives its data as
        // plain Object.
        FddOnResponseListener fddOnResponseListener = new FddOnResponseListener() {
            @Override
            protected void onFinish() {
                listener.onTypeLoaded(loadState);
            }

            @Override
            protected void onBusinessSuccess(Object data, int code, String message) {
                listener.onSuccess(data, loadState);
            }

            @Override
            protected void onBusinessFail(int code, String message) {
                listener.onFailure(code, message);
            }

            @Override
            public void onError(Throwable throwable) {
                // A null throwable is turned into the fixed fallback text.
                String message = (throwable != null ? throwable.getMessage() : "请求失败");
                listener.onFailure(-1, message);
            }
        };

        // The returned handle overwrites the inherited call field.
        call = ApiManager.sendGuideSms(AppContext.getInstance(), id, guideId, fddOnResponseListener);
    }
}
