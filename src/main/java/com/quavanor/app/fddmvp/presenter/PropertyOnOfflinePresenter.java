/*
 * Loads on/offline property data for a request. The model's list callbacks go through the base
 * list presenter, which shows the list or the error on the list view.
 */
package com.quavanor.app.fddmvp.presenter;

import com.quavanor.app.fddmvp.model.PropertyOnOfflineModel;
import com.quavanor.app.fddmvp.presenter.base.BaseListLoadPresenter;
import com.quavanor.app.fddmvp.request.PropertyOnOfflineRequest;
import com.quavanor.app.fddmvp.view.ListLoadView;

public class PropertyOnOfflinePresenter extends BaseListLoadPresenter {
    private PropertyOnOfflineModel onOfflineModel;

    public PropertyOnOfflinePresenter(ListLoadView listLoadView) {
        super(listLoadView);
        // super has already stored the view, so it is in place before the model receives this
        // presenter as its listener.
        this.onOfflineModel = new PropertyOnOfflineModel(this);
    }

    public void loadOnOffline(final PropertyOnOfflineRequest request) {
        onOfflineModel.loadPropertyOnOffline(request);
    }
}
