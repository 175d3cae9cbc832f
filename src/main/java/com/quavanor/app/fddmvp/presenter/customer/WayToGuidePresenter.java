/*
 * Loads a paged list for a category id and a mobile number into a ListLoadView by forwarding the
 * request to a WayToGuideModel built with this presenter.
 */
package com.quavanor.app.fddmvp.presenter.customer;

import com.quavanor.app.fddmvp.model.customer.WayToGuideModel;
import com.quavanor.app.fddmvp.presenter.base.BaseListLoadPresenter;
import com.quavanor.app.fddmvp.view.ListLoadView;

public class WayToGuidePresenter extends BaseListLoadPresenter {

    WayToGuideModel model;

    public WayToGuidePresenter(ListLoadView view) {
        super(view);
        model = new WayToGuideModel(this);
    }

    /**
     * Paging is given here as a raw pageIndex and pageSize rather than a PageInfo, and the
     * presenter tracks neither.
     */
    public void loadWayToGuide(int catId,String mobile, int pageIndex, int pageSize){
        model.loadWayToGuide(catId,mobile,pageIndex,pageSize);
    }

}
