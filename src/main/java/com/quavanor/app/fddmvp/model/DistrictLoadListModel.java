/*
 * Loads the districts of a city and relays the outcome to a DistrictLoadListListener, adapting the
 * shared FddOnResponseListener callbacks to onStart, onSuccess and onFailure.
 */
package com.quavanor.app.fddmvp.model;

import com.quavanor.app.AppContext;
import com.quavanor.app.bean.CityEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.listener.DistrictLoadListListener;

import java.util.List;

public class DistrictLoadListModel extends BaseModel {

    private DistrictLoadListListener listener;

    public DistrictLoadListModel(DistrictLoadListListener listener) {
        this.listener = listener;
    }


    public void loadDistricts(int cityId) {

        // This local is also named listener and shadows the field, so each callback reaches the
        // field through DistrictLoadListModel.this.
        FddOnResponseListener<List<CityEntity>> listener = new FddOnResponseListener<List<CityEntity>>() {
            @Override
            protected void onFinish() {
                // onFinish runs ahead of the superclass handling in FddOnResponseListener, and
                // here it is forwarded as onStart.
                DistrictLoadListModel.this.listener.onStart();
            }

            @Override
            protected void onBusinessSuccess(List<CityEntity> entities, int code, String msg) {
                DistrictLoadListModel.this.listener.onSuccess(entities);
            }

            @Override
            protected void onBusinessFail(int code, String msg) {
                DistrictLoadListModel.this.listener.onFailure(code, msg);

            }

            @Override
            public void onError(Throwable e) {
                // A throwable becomes FAILURE_CODE, -1, with its message, or with the default
                // message when the throwable is null.
                String errorMsg = null != e ? e.getMessage() : defaultErrorMessage;
                DistrictLoadListModel.this.listener.onFailure(FAILURE_CODE, errorMsg);
            }
        };

        ApiManager.queryDistrict(AppContext.instance, cityId, listener);

    }

}
