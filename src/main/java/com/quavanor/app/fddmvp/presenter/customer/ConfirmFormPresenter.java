/*
 * Loads a confirmation form for a visit and customer authorization id by forwarding the request
 * from a LoadView screen to a ConfirmFormModel built with this presenter.
 */
package com.quavanor.app.fddmvp.presenter.customer;

import com.quavanor.app.fddmvp.model.customer.ConfirmFormModel;
import com.quavanor.app.fddmvp.presenter.base.BaseLoadPresenter;
import com.quavanor.app.fddmvp.view.LoadView;

public class ConfirmFormPresenter extends BaseLoadPresenter {
    private ConfirmFormModel model;

    public ConfirmFormPresenter(LoadView view) {
        super(view);
        model = new ConfirmFormModel(this );
    }

    /**
     * Despite its name, this only starts a load by delegating to loadConfirmForm.
     */
    public void confirmForm(int visitId, long customAuthId) {
        model.loadConfirmForm(visitId, customAuthId);
    }

}
