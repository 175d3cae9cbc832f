/*
 * Queries the collected properties described by a PropertyCollectedRequest and forwards the list
 * or a failure to a ModelListLoadListener through an FddOnResponseListener.
 */
package com.quavanor.app.fddmvp.model;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.bean.PropertyCollectedEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.listener.base.ModelListLoadListener;
import com.quavanor.app.fddmvp.request.PropertyCollectedRequest;

import java.util.List;

public class PropertyCollectedModel extends BaseModel {

    private ModelListLoadListener listener;

    public PropertyCollectedModel(ModelListLoadListener listener) {
        this.listener = listener;
    }

    public void loadPropertyCollected(PropertyCollectedRequest request) {

        FddOnResponseListener<List<PropertyCollectedEntity>> onResponseListener = new FddOnResponseListener<List<PropertyCollectedEntity>>() {
            @Override
            public void onError(Throwable e) {
                // Throwable failures become FAILURE_CODE, -1, with the message, or with the
                // default message when e is null.
                String msg = null != e ? e.getMessage() : defaultErrorMessage;
                listener.onFailure(FAILURE_CODE, msg);
            }

            @Override
            protected void onFinish() {
                // onResponse and onFailure in FddOnResponseListener call onFinish at their start;
                // the listener gets onStart.
                listener.onStart();
            }

            @Override
            protected void onBusinessSuccess(List<PropertyCollectedEntity> propertyCollectedEntities, int code, String msg) {
                // The parsed list goes on unchanged; it is null when the response has no data
                // field.
                listener.onSuccess(propertyCollectedEntities);

            }

            @Override
            protected void onBusinessFail(int code, String msg) {
                listener.onFailure(code, msg);

            }
        };

        ApiManager.queryCollectedProperties(AppContext.instance, request, onResponseListener);

    }
}
