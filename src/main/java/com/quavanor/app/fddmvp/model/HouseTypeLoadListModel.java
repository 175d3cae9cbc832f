/*
 * Loads the house room types for a city and relays them to a HouseTypeLoadListListener, turning
 * the FddOnResponseListener callbacks into onStart, onSuccess and onFailure.
 */
package com.quavanor.app.fddmvp.model;

import com.quavanor.app.AppContext;
import com.quavanor.app.bean.HouseRoomType;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.listener.HouseTypeLoadListListener;

import java.util.List;

public class HouseTypeLoadListModel extends BaseModel {

    private HouseTypeLoadListListener listener;

    public HouseTypeLoadListModel(HouseTypeLoadListListener listener) {
        this.listener = listener;
    }


    public void loadHouseTypes(int cityId) {

        FddOnResponseListener<List<HouseRoomType>> onResponseListener = new FddOnResponseListener<List<HouseRoomType>>() {
            @Override
            protected void onFinish() {
                // FddOnResponseListener calls onFinish at the start of onResponse and onFailure;
                // here it signals onStart.
                listener.onStart();
            }

            @Override
            protected void onBusinessSuccess(List<HouseRoomType> houseRoomTypes, int code, String msg) {
                listener.onSuccess(houseRoomTypes);
            }

            @Override
            protected void onBusinessFail(int code, String msg) {
                // The server's code and message pass through unchanged.
                listener.onFailure(code, msg);
            }

            @Override
            public void onError(Throwable e) {
                // Errors without a server code use FAILURE_CODE, -1, and the default message when
                // e is null.
                String msg = null != e ? e.getMessage() : defaultErrorMessage;
                listener.onFailure(FAILURE_CODE, msg);
            }
        };

        ApiManager.queryIntentionHouseTypes(AppContext.instance, cityId, onResponseListener);

    }

}
