/*
 * Submits a PropertyOnOfflineRequest through ApiManager.updatePropertyOnOffline and forwards the
 * returned list of PropertyOnOfflineEntity, or a failure, to a ModelListLoadListener.
 */
package com.quavanor.app.fddmvp.model;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.bean.PropertyOnOfflineEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.listener.base.ModelListLoadListener;
import com.quavanor.app.fddmvp.request.PropertyOnOfflineRequest;

import java.util.List;

public class PropertyOnOfflineModel extends BaseModel {

    private ModelListLoadListener listener;

    public PropertyOnOfflineModel(ModelListLoadListener listener) {
        this.listener = listener;
    }

    public void loadPropertyOnOffline(PropertyOnOfflineRequest request) {

        FddOnResponseListener<List<PropertyOnOfflineEntity>> onResponseListener = new FddOnResponseListener<List<PropertyOnOfflineEntity>>() {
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
            protected void onBusinessSuccess(List<PropertyOnOfflineEntity> propertyCollectedEntities, int code, String msg) {
                // The parsed list is passed unchanged; it is null when the response carries no
                // data field.
                listener.onSuccess(propertyCollectedEntities);

            }

            @Override
            protected void onBusinessFail(int code, String msg) {
                // The code is -1 when the server's code was not numeric.
                listener.onFailure(code, msg);

            }
        };

        ApiManager.updatePropertyOnOffline(AppContext.instance, request, onResponseListener);

    }
}
