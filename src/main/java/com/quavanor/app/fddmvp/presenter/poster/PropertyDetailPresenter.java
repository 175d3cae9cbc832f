/*
 * Loads one house's details and relays the model's callbacks to a LoadView. The presenter
 * implements ModelLoadListener itself and hands itself to the PropertyDetailModel, so start,
 * success and failure events come back here and are passed on to the view. The presenter holds no
 * state besides the view and the model.
 */
package com.quavanor.app.fddmvp.presenter.poster;

import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.quavanor.app.fddmvp.model.listener.base.ModelLoadListener;
import com.quavanor.app.fddmvp.model.poster.PropertyDetailModel;
import com.quavanor.app.fddmvp.view.LoadView;

public class PropertyDetailPresenter implements ModelLoadListener<HouseDetailResponse> {
    private LoadView view;
    private PropertyDetailModel model;

    public PropertyDetailPresenter(LoadView view) {
        this.view = view;
        model = new PropertyDetailModel(this);
    }

    public void loadPropertyDetail(int houseId) {
        model.loadPropertyDetail(houseId);
    }

    @Override
    public void onFailure(int code, String msg) {
        // The failure code and message go to the view unchanged.
        view.onError5(code, msg);
    }

    @Override
    public void onStart() {
        view.dismissLoading2();
    }

    @Override
    public void onSuccess(HouseDetailResponse houseDetailEntity) {
        // The response object is passed to showData without being checked or copied.
        view.showData(houseDetailEntity);

    }
}
