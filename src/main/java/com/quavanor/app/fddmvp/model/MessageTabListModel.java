/*
 * Loads the message tabs of an agent, identified by a long id, and passes the list or a failure to
 * a ModelListLoadListener through an FddOnResponseListener.
 */
package com.quavanor.app.fddmvp.model;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.bean.MessageTabListEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.listener.base.ModelListLoadListener;

import java.util.List;

public class MessageTabListModel extends BaseModel {

    private ModelListLoadListener listener;

    public MessageTabListModel(ModelListLoadListener listener) {
        this.listener = listener;
    }

    public void loadMessageTabs(long agentId) {
        FddOnResponseListener<List<MessageTabListEntity>> onResponseListener = new FddOnResponseListener<List<MessageTabListEntity>>() {
            @Override
            public void onError(Throwable e) {
                // A throwable maps to FAILURE_CODE, -1, using its message, or the default message
                // when e is null.
                String msg = null != e ? e.getMessage() : defaultErrorMessage;
                listener.onFailure(FAILURE_CODE, msg);
            }

            @Override
            protected void onFinish() {
                // FddOnResponseListener.onResponse and onFailure call this first, and it is
                // relayed as onStart.
                listener.onStart();
            }

            @Override
            protected void onBusinessSuccess(List<MessageTabListEntity> messageTabListEntity, int code, String msg) {
                listener.onSuccess(messageTabListEntity);
            }

            @Override
            protected void onBusinessFail(int code, String msg) {
                // Server-side failures keep their parsed code, which is -1 if the server's code
                // was not numeric.
                listener.onFailure(code, msg);
            }
        };
        ApiManager.queryMessageList(AppContext.instance, agentId, onResponseListener);

    }
}
