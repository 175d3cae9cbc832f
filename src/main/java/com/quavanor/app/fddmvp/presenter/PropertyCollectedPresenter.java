/*
 * Loads the collected-property list for a request. The model reports through the list listener,
 * and the base list presenter shows the list or the error on the view.
 */
package com.quavanor.app.fddmvp.presenter;

import com.quavanor.app.fddmvp.model.PropertyCollectedModel;
import com.quavanor.app.fddmvp.presenter.base.BaseListLoadPresenter;
import com.quavanor.app.fddmvp.request.PropertyCollectedRequest;
import com.quavanor.app.fddmvp.view.ListLoadView;

public class PropertyCollectedPresenter extends BaseListLoadPresenter {
    private PropertyCollectedModel collectedModel;

    public PropertyCollectedPresenter(ListLoadView listLoadView) {
        super(listLoadView);
        // This is created after super stores the view, so the view field is assigned before the
        // model can call back.
        collectedModel = new PropertyCollectedModel(this);
    }

    public void loadCollected(final PropertyCollectedRequest request) {
        collectedModel.loadPropertyCollected(request);
    }
}
