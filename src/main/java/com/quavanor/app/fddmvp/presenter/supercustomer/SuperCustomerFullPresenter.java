/*
 * Loads one page of full customers for an agent and city. loadFullCustomers forwards the ids and
 * page number to a model that reports back to this presenter, which shows the entity on success
 * and passes errors to onError5.
 */
package com.quavanor.app.fddmvp.presenter.supercustomer;

import com.quavanor.app.fddmvp.bean.SuperCustomerFullEntity;
import com.quavanor.app.fddmvp.model.listener.base.ModelLoadListener;
import com.quavanor.app.fddmvp.model.supercustmoer.SuperCustomerFullModel;
import com.quavanor.app.fddmvp.view.LoadView;

public class SuperCustomerFullPresenter implements ModelLoadListener<SuperCustomerFullEntity> {
    private LoadView view;
    private SuperCustomerFullModel model;

    public SuperCustomerFullPresenter(LoadView view) {
        this.view = view;
        model = new SuperCustomerFullModel(this);
    }

    public void loadFullCustomers(int agentId, int cityId, int pageNo) {
        // pageNo is not checked or adjusted here.
        model.loadFullCustomer(agentId, cityId, pageNo);
    }

    @Override
    public void onSuccess(SuperCustomerFullEntity entityList) {
        view.showData(entityList);
    }

    @Override
    public void onFailure(int code, String msg) {
        view.onError5(code, msg);
    }

    @Override
    public void onStart() {
        view.dismissLoading2();
    }
}
