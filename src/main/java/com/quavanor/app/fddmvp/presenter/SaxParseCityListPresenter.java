/*
 * Starts loading the city list through its model, which takes no arguments. The resulting list or
 * error reaches the view through the base list presenter.
 */
package com.quavanor.app.fddmvp.presenter;

import com.quavanor.app.fddmvp.model.SaxParseCityListModel;
import com.quavanor.app.fddmvp.presenter.base.BaseListLoadPresenter;
import com.quavanor.app.fddmvp.view.ListLoadView;

public class SaxParseCityListPresenter extends BaseListLoadPresenter {
    private SaxParseCityListModel cityListModel;

    public SaxParseCityListPresenter(ListLoadView lv) {
        super(lv);
        // This is created after super has stored the view.
        cityListModel = new SaxParseCityListModel(this);
    }

    public void parseCityList() {
        cityListModel.loadCityList();
    }
}
