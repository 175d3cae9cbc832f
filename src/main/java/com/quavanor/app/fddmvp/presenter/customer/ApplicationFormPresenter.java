/*
 * Loads an application form for one visit id and customer authorization id. The LoadView goes to
 * the base presenter, and each request is forwarded to an ApplicationFormModel constructed with
 * this presenter.
 */
package com.quavanor.app.fddmvp.presenter.customer;

import com.quavanor.app.fddmvp.model.customer.ApplicationFormModel;
import com.quavanor.app.fddmvp.presenter.base.BaseLoadPresenter;
import com.quavanor.app.fddmvp.view.LoadView;

public class ApplicationFormPresenter extends BaseLoadPresenter {

    private ApplicationFormModel model;

    public ApplicationFormPresenter(LoadView view) {
        super(view);
        model = new ApplicationFormModel(this);
    }

    public void loadApplicationForm(int visitId, long customAuthId) {
        model.loadApplicationForm(visitId, customAuthId);
    }

}
