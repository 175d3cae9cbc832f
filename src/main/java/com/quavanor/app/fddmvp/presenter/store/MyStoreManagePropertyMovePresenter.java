/*
 * Moves a property within the agent's store by passing the ids and a target index to a model. The
 * presenter then relays the model's start, success and failure callbacks to the view.
 */
package com.quavanor.app.fddmvp.presenter.store;

import com.quavanor.app.fddmvp.model.listener.MyStoreManagePropertyMoveListener;
import com.quavanor.app.fddmvp.model.store.MyStoreManageModel;
import com.quavanor.app.fddmvp.view.store.MyStoreManagePropertyMoveView;

public class MyStoreManagePropertyMovePresenter implements MyStoreManagePropertyMoveListener {
    protected MyStoreManagePropertyMoveView view;
    private MyStoreManageModel model;

    public MyStoreManagePropertyMovePresenter(MyStoreManagePropertyMoveView view) {
        this.view = view;
        // The model is given this presenter as its listener, so its results come back through the
        // three overrides below.
        model = new MyStoreManageModel(this);
    }

    public void moveProperty(int agentId, int houseId, int index){
        model.moveProperty(agentId, houseId, index);
    }

    @Override
    public void onSuccess(Object object, int code, String msg) {
        view.onMoveSuccess(object, code, msg);
    }

    @Override
    public void onFailure(int code, String msg) {
        view.onError9(code, msg);
    }

    @Override
    public void onStart() {
        view.hideLoading();
    }

}
