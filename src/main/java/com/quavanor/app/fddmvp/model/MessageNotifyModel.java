/*
 * Sends a push message request for an agent and reports the parsed MessageListEntity to a
 * ModelListLoadListener, which expects a list.
 */
package com.quavanor.app.fddmvp.model;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.bean.MessageListEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.listener.base.ModelListLoadListener;
import com.quavanor.app.fddmvp.request.MessageRequest;

import java.util.ArrayList;
import java.util.List;

public class MessageNotifyModel extends BaseModel {

    private ModelListLoadListener listener;

    public MessageNotifyModel(ModelListLoadListener listener) {
        this.listener = listener;
    }

    public void loadMessages(int agentId, MessageRequest request) {
        FddOnResponseListener<MessageListEntity> onResponseListener = new FddOnResponseListener<MessageListEntity>() {
            @Override
            public void onError(Throwable e) {
                // Throwable failures report FAILURE_CODE, -1, with the message, or with the
                // default message when e is null.
                String msg = null != e ? e.getMessage() : defaultErrorMessage;
                listener.onFailure(FAILURE_CODE, msg);
            }

            @Override
            protected void onFinish() {
                listener.onStart();
            }

            @Override
            protected void onBusinessSuccess(MessageListEntity messageListEntity, int code, String msg) {
                // The single entity is wrapped in a one-element list to fit
                // ModelListLoadListener.onSuccess; a null entity still yields a list holding one
                // null.
                List<MessageListEntity> list = new ArrayList<>();
                list.add(messageListEntity);
                listener.onSuccess(list);
            }

            @Override
            protected void onBusinessFail(int code, String msg) {
                listener.onFailure(code, msg);
            }
        };
        // request.type is read here, so a null request throws NullPointerException before any call
        // is made.
        ApiManager.sendPushMessage(AppContext.instance, agentId, request.type, request, onResponseListener);

    }
}
