/*
 * Loads a property's detail by id through ApiManager.queryHouse and hands the HouseDetailResponse
 * to the ModelLoadListener given at construction. Business failures keep the server's code and
 * message. Request errors are reported as code -1 with the throwable's message, or with fixed
 * fallback text when the throwable is null.
 */
package com.quavanor.app.fddmvp.model.poster;

import com.quavanor.app.AppContext;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.BaseModel;
import com.quavanor.app.fddmvp.model.FddOnResponseListener;
import com.quavanor.app.fddmvp.model.listener.base.ModelLoadListener;

public class PropertyDetailModel extends BaseModel {
    private ModelLoadListener listener;
    public PropertyDetailModel(ModelLoadListener listener){
        this.listener = listener;
    }

    public void loadPropertyDetail(int propertyId){
        FddOnResponseListener<HouseDetailResponse> onResponseListener = new FddOnResponseListener<HouseDetailResponse>() {
            @Override
            protected void onFinish() {
                // The listener's onStart is driven by the callback's finish hook rather than by
                // the call to queryHouse below.
                listener.onStart();
            }

            @Override
            protected void onBusinessSuccess(HouseDetailResponse data, int code, String message) {
                listener.onSuccess(data);
            }

            @Override
            protected void onBusinessFail(int code, String message) {
                listener.onFailure(code, message);
            }

            @Override
            public void onError(Throwable error) {
                String message = error != null ? error.getMessage() : "请求失败";
                listener.onFailure(-1, message);
            }
        };
        // propertyId is sent to the server as the house id.
        ApiManager.queryHouse(AppContext.context, propertyId, onResponseListener);
    }
}
