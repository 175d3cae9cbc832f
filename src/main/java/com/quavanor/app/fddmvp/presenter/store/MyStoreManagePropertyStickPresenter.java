/*
 * Pins a property in the store. stickProperty forwards the agent and house ids to a model that
 * reports back to this presenter, which passes each callback on to the view.
 */
package com.quavanor.app.fddmvp.presenter.store;

import com.quavanor.app.fddmvp.model.listener.MyStoreManagePropertyStickListener;
import com.quavanor.app.fddmvp.model.store.MyStoreManageModel;
import com.quavanor.app.fddmvp.view.store.MyStoreManagePropertyStickView;

public class MyStoreManagePropertyStickPresenter implements MyStoreManagePropertyStickListener {
    protected MyStoreManagePropertyStickView view;
    private MyStoreManageModel model;

    public MyStoreManagePropertyStickPresenter(MyStoreManagePropertyStickView view) {
        this.view = view;
        model = new MyStoreManageModel(this);
    }

    public void stickProperty(int agentId, int houseId){
        model.stickProperty(agentId, houseId);
    }

    @Override
    public void onSuccess(Object object, int code, String msg) {
        view.onStickSuccess(object, code, msg);
    }

    @Override
    public void onFailure(int code, String msg) {
        view.onError(code, msg);
    }

    @Override
    public void onStart() {
        // Called by the model when the request begins; here it only forwards to
        // view.dismissLoading2.
        view.dismissLoading2();
    }

}
