/*
 * Connects a district list screen to its model: loadDistricts hands the type to the model, and the
 * model reports back through the three listener callbacks. Each callback passes its list or error
 * to the view unchanged, so this class holds no state of its own beyond the two references.
 */
package com.quavanor.app.fddmvp.presenter;

import com.quavanor.app.fddmvp.model.DistrictLoadListModel;
import com.quavanor.app.fddmvp.model.listener.DistrictLoadListListener;
import com.quavanor.app.fddmvp.view.DistrictLoadListView;

import java.util.List;

public class DistrictLoadListPresenter implements DistrictLoadListListener{
    private DistrictLoadListView districtView;
    private DistrictLoadListModel districtModel;

    public DistrictLoadListPresenter(DistrictLoadListView districtLoadListView) {
        this.districtView = districtLoadListView;
        // The view is stored first, so this presenter is fully set up when the model receives it
        // as its listener.
        this.districtModel = new DistrictLoadListModel(this);
    }

    public void loadDistricts(final int type) {
        districtModel.loadDistricts(type);
    }

    @Override
    public void onSuccess(List data) {
        districtView.showDistrictList(data);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        districtView.onError6(errorCode, errorMessage);
    }

    @Override
    public void onStart() {
        districtView.hideLoading5();
    }
}
