/*
 * Queries guide records for one customer through ApiManager.queryCustomerProjectGuide and reports
 * to a ModelListLoadListener. The reply is a List<GuideWayEntity> handed to onSuccess as is.
 * Business failures keep the server's code and message, and thrown errors become onFailure with
 * code -1.
 */
package com.quavanor.app.fddmvp.model.customer;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.bean.GuideWayEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.BaseModel;
import com.quavanor.app.fddmvp.model.FddOnResponseListener;
import com.quavanor.app.fddmvp.model.listener.base.ModelListLoadListener;

import java.util.List;

/**
 * 查询客户项目带看
 */
public class WayToGuideModel extends BaseModel {
    private ModelListLoadListener listener;

    public WayToGuideModel(ModelListLoadListener listener) {
        this.listener = listener;
    }

    /**
     * customerId, projectName, sex and sort are forwarded unchanged; no paging argument is sent.
     */
    public void loadWayToGuide(int customerId, String projectName, int sex, int sort) {
        FddOnResponseListener fddOnResponseListener = new FddOnResponseListener<List<GuideWayEntity>>() {
            @Override
            protected void onFinish() {
                listener.onStart();
            }

            @Override
            protected void onBusinessSuccess(List<GuideWayEntity> data, int code, String message) {
                listener.onSuccess(data);
            }

            @Override
            protected void onBusinessFail(int code, String message) {
                listener.onFailure(code, message);
            }

            @Override
            public void onError(Throwable throwable) {
                // The fixed fallback text replaces the message only when throwable is null.
                String message = (throwable != null ? throwable.getMessage() : "请求失败");
                listener.onFailure(-1, message);
            }
        };

        // The handle replaces the inherited call field, so a second call drops the reference to
        // the first.
        call = ApiManager.queryCustomerProjectGuide(AppContext.getInstance(), customerId, projectName, sex, sort, fddOnResponseListener);
    }
}
