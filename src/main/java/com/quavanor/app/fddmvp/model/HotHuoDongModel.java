/*
 * Queries hot activities for a HotHuodongRequest and passes the resulting list, or a failure, to a
 * ModelListLoadListener through an FddOnResponseListener.
 */
package com.quavanor.app.fddmvp.model;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.bean.HotHuoDongEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.listener.base.ModelListLoadListener;
import com.quavanor.app.fddmvp.request.HotHuodongRequest;

import java.util.List;

public class HotHuoDongModel extends BaseModel {

    private ModelListLoadListener listener;

    public HotHuoDongModel(ModelListLoadListener listener) {
        this.listener = listener;
    }


    public void loadHotHuoDong(HotHuodongRequest hotHuodongRequest) {

        FddOnResponseListener<List<HotHuoDongEntity>> onResponseListener = new FddOnResponseListener<List<HotHuoDongEntity>>() {
            @Override
            public void onError(Throwable e) {
                // Throwable failures report FAILURE_CODE, -1, with the throwable's message, or
                // with the default message if e is null.
                String msg = null != e ? e.getMessage() : defaultErrorMessage;
                listener.onFailure(FAILURE_CODE, msg);

            }

            @Override
            protected void onFinish() {
                // onResponse and onFailure in FddOnResponseListener invoke onFinish first, and the
                // listener sees it as onStart.
                listener.onStart();
            }

            @Override
            protected void onBusinessSuccess(List<HotHuoDongEntity> hotHuoDongEntities, int code, String msg) {
                // The list is passed on as parsed; it may be null when the data field is missing.
                listener.onSuccess(hotHuoDongEntities);

            }

            @Override
            protected void onBusinessFail(int code, String msg) {
                listener.onFailure(code, msg);

            }
        };

        ApiManager.queryHotActivities(AppContext.instance, hotHuodongRequest, onResponseListener);

    }

}
