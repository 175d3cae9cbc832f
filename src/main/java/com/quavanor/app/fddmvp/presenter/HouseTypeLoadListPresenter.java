/*
 * Connects a house type list screen to its model. loadHouseTypes passes an id to the model, which
 * answers through the start, success and failure callbacks. Each callback forwards to the house
 * type view without changing the list or the error.
 */
package com.quavanor.app.fddmvp.presenter;

import com.quavanor.app.fddmvp.model.HouseTypeLoadListModel;
import com.quavanor.app.fddmvp.model.listener.HouseTypeLoadListListener;
import com.quavanor.app.fddmvp.view.HouseTypeLoadListView;

import java.util.List;

public class HouseTypeLoadListPresenter implements HouseTypeLoadListListener{
    private HouseTypeLoadListView houseTypeView;
    private HouseTypeLoadListModel houseTypeModel;

    public HouseTypeLoadListPresenter(HouseTypeLoadListView houseTypeLoadListView) {
        this.houseTypeView = houseTypeLoadListView;
        // The view is assigned before the model is created with this presenter as its listener.
        this.houseTypeModel = new HouseTypeLoadListModel(this);
    }

    public void loadHouseTypes(final int houseTypeId) {
        // The id goes to the model as given, with no range or validity check in this class.
        houseTypeModel.loadHouseTypes(houseTypeId);
    }

    @Override
    public void onSuccess(List data) {
        houseTypeView.showHouseTypeList(data);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        houseTypeView.onError(errorCode, errorMessage);
    }

    @Override
    public void onStart() {
        houseTypeView.hideLoading();
    }
}
