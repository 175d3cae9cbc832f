/*
 * Loads the agent's store data. loadStore passes the agent id to a model created with this
 * presenter as its listener, and the model's callbacks reach the generic LoadView: a successful
 * entity goes to showData and failures go to onError5.
 */
package com.quavanor.app.fddmvp.presenter.store;

import com.quavanor.app.fddmvp.bean.MyStoreEntity;
import com.quavanor.app.fddmvp.model.listener.base.ModelLoadListener;
import com.quavanor.app.fddmvp.model.store.MyStoreModel;
import com.quavanor.app.fddmvp.view.LoadView;

public class MyStorePresenter implements ModelLoadListener<MyStoreEntity> {
    private LoadView view;
    private MyStoreModel model;

    public MyStorePresenter(LoadView view) {
        this.view = view;
        model = new MyStoreModel(this);
    }

    public void loadStore(int agentId) {
        model.loadStore(agentId);
    }

    @Override
    public void onSuccess(MyStoreEntity entityList) {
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
