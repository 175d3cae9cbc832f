/*
 * Queries the server about one city by id and passes the outcome to the ModelQueryListener given
 * at construction. loadBusinessSupport builds a one-off response callback and hands it to
 * ApiManager with the global app context. The callback maps its finish hook to onStart and
 * business success to onSuccess with the parsed entity. Both business failure and request errors
 * go to onFailure.
 */
package com.quavanor.app.fddmvp.model.house;

import com.quavanor.app.AppContext;
import com.quavanor.app.bean.OnlyOneStringResponseEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.BaseModel;
import com.quavanor.app.fddmvp.model.FddOnResponseSpecialListener;
import com.quavanor.app.fddmvp.model.listener.base.ModelQueryListener;

public class CitySupportBusinessModel extends BaseModel {
    private ModelQueryListener listener;
    public CitySupportBusinessModel(ModelQueryListener listener){
        this.listener = listener;
    }

    public void loadBusinessSupport(long cityId){
        FddOnResponseSpecialListener<OnlyOneStringResponseEntity> onResponseListener = new FddOnResponseSpecialListener<OnlyOneStringResponseEntity>() {
            @Override
            protected void onFinish() {
                listener.onStart();
            }

            @Override
            protected void onBusinessSuccess(OnlyOneStringResponseEntity data, int code, String message) {
                listener.onSuccess(data);
            }

            @Override
            protected void onBusinessFail(int code, String message) {
                listener.onFailure(code, message);
            }

            @Override
            public void onError(Throwable error) {
                // A null throwable still yields a failure, using fixed fallback text and code -1
                // in place of a server code.
                String message = error != null ? error.getMessage() : "请求失败";
                listener.onFailure(-1, message);
            }
        };
        ApiManager.queryBusinessDevelopCity(AppContext.context, cityId, onResponseListener);
    }
}
