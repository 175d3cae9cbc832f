/*
 * Submits a broker score to ApiManager.submitBrokerEvaluation and reports the result to a
 * CommitNetListener. The reply is typed as plain Object and passed to onSuccess unchanged, a
 * business failure forwards the server's code and message, and a thrown error becomes
 * onFailure(-1, …).
 */
package com.quavanor.app.fddmvp.model.customer;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.bean.BrokerScoreEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.BaseModel;
import com.quavanor.app.fddmvp.model.FddOnResponseListener;
import com.quavanor.app.fddmvp.model.listener.base.CommitNetListener;

/**
 * 经纪人评分
 */
public class BrokerScoreModel extends BaseModel {
    private CommitNetListener listener;

    public BrokerScoreModel(CommitNetListener listener) {
        this.listener = listener;
    }

    /**
     * id, score and scoreEntity are all forwarded as given, so any range or null rules are left to
     * ApiManager.
     */
    public void submitScore(int id, int score, BrokerScoreEntity scoreEntity) {
        FddOnResponseListener fddOnResponseListener = new FddOnResponseListener<Object>() {
            @Override
            public void onError(Throwable throwable) {
                // The fallback text covers only a null throwable; a throwable with a null message
                // still yields null.
                String message = (throwable != null ? throwable.getMessage() : "请求失败");
                listener.onFailure(-1, message);
            }

            @Override
            protected void onFinish() {
                listener.onStart();
            }

            @Override
            protected void onBusinessSuccess(Object data, int code, String message) {
                listener.onSuccess(data);
            }

            @Override
            protected void onBusinessFail(int code, String message) {
                listener.onFailure(code, message);
            }
        };

        ApiManager.submitBrokerEvaluation(AppContext.getInstance(), id, score, scoreEntity, fddOnResponseListener);
    }
}
