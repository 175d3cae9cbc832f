/*
 * Requests the business-support data for one city through a CitySupportBusinessModel. The
 * QueryView goes to BaseQueryPresenter, and the model is built with this presenter.
 */
package com.quavanor.app.fddmvp.presenter.house;

import com.quavanor.app.fddmvp.model.house.CitySupportBusinessModel;
import com.quavanor.app.fddmvp.presenter.base.BaseQueryPresenter;
import com.quavanor.app.fddmvp.view.QueryView;

public class CitySupportBusinessPresenter extends BaseQueryPresenter {

    private CitySupportBusinessModel model;

    public CitySupportBusinessPresenter(QueryView view) {
        super(view);
        model = new CitySupportBusinessModel(this );
    }

    /**
     * cityId is a long here, unlike the int city id in CrossCityProjectPresenter, and it is passed
     * unchanged.
     */
    public void loadCitySupportBusiness(long cityId) {
        model.loadBusinessSupport(cityId);
    }
}
