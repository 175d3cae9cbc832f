/*
 * Loads the customer tab data for a given action type, passing the request from a LoadView screen
 * to a CustomerTabModel that is built with this presenter as its owner.
 */
package com.quavanor.app.fddmvp.presenter.customer;

import com.quavanor.app.fddmvp.model.customer.CustomerTabModel;
import com.quavanor.app.fddmvp.presenter.base.BaseLoadPresenter;
import com.quavanor.app.fddmvp.view.LoadView;

public class CustomerTabPresenter extends BaseLoadPresenter {

    private CustomerTabModel model;

    public CustomerTabPresenter(LoadView view) {
        super(view);
        model = new CustomerTabModel(this);
    }

    public void loadCustomerTab(int actionType) {
        model.loadCustomerTab(actionType);
    }

}
