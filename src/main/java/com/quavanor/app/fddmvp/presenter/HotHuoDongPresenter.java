/*
 * Loads the HotHuoDong list by passing a request to its model. The model's list-load callbacks are
 * handled by the base list presenter, which updates the list view.
 */
package com.quavanor.app.fddmvp.presenter;

import com.quavanor.app.fddmvp.model.HotHuoDongModel;
import com.quavanor.app.fddmvp.presenter.base.BaseListLoadPresenter;
import com.quavanor.app.fddmvp.request.HotHuodongRequest;
import com.quavanor.app.fddmvp.view.ListLoadView;

public class HotHuoDongPresenter extends BaseListLoadPresenter {
    private HotHuoDongModel hotHuoDongModel;

    public HotHuoDongPresenter(ListLoadView listLoadView) {
        super(listLoadView);
        // super runs first, so the base class already holds the view when the model gets this
        // presenter as its listener.
        this.hotHuoDongModel = new HotHuoDongModel(this);
    }

    public void loadHotHuoDong(final HotHuodongRequest hotHuodongActivityRequest) {
        hotHuoDongModel.loadHotHuoDong(hotHuodongActivityRequest);
    }

}
