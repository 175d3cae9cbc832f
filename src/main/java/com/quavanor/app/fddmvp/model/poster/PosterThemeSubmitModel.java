/*
 * Submits poster feedback to the server and reports the outcome to the CommitNetListener given at
 * construction. submitPosterFeedback passes the request object unchanged to
 * ApiManager.submitPosterFeedback with the global app context. The callback forwards the untyped
 * success data, or the server's failure code and message, or ERROR_CODE -1 with the throwable's
 * message for request errors.
 */
package com.quavanor.app.fddmvp.model.poster;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.BaseModel;
import com.quavanor.app.fddmvp.model.FddOnResponseListener;
import com.quavanor.app.fddmvp.model.listener.base.CommitNetListener;
import com.quavanor.app.fddmvp.request.PosterFeedbackRequest;

public class PosterThemeSubmitModel extends BaseModel {
    private CommitNetListener commitListener;
    public PosterThemeSubmitModel(CommitNetListener commitListener){
        this.commitListener = commitListener;
    }
    private static final int ERROR_CODE = -1;

    public void submitPosterFeedback(PosterFeedbackRequest posterFeedback){
        FddOnResponseListener<Object> onResponseListener = new FddOnResponseListener<Object>() {
            @Override
            protected void onFinish() {
                // onStart is triggered by the callback's finish hook rather than before the
                // submission.
                commitListener.onStart();
            }

            @Override
            protected void onBusinessSuccess(Object data, int code, String message) {
                commitListener.onSuccess(data);
            }

            @Override
            protected void onBusinessFail(int code, String message) {
                commitListener.onFailure(code, message);
            }

            @Override
            public void onError(Throwable error) {
                // A null throwable is tolerated by using fixed fallback text in place of its
                // message.
                String message = error != null ? error.getMessage() : "请求失败";
                commitListener.onFailure(ERROR_CODE, message);
            }
        };
        ApiManager.submitPosterFeedback(AppContext.context, posterFeedback, onResponseListener);
    }
}
