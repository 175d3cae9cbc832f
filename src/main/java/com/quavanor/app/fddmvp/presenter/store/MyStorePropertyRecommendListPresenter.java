/*
 * Loads recommended properties for an agent through the store model, which calls this presenter
 * back. The house list goes to showRecommendList, failures go to onError7, and the start callback
 * goes to hideLoading6.
 */
package com.quavanor.app.fddmvp.presenter.store;

import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.quavanor.app.fddmvp.model.listener.MyStorePropertyRecommendListListener;
import com.quavanor.app.fddmvp.model.store.MyStoreModel;
import com.quavanor.app.fddmvp.view.store.MyStorePropertyRecommendListLoadView;

import java.util.List;

public class MyStorePropertyRecommendListPresenter implements MyStorePropertyRecommendListListener {
    private MyStorePropertyRecommendListLoadView view;
    private MyStoreModel model;

    public MyStorePropertyRecommendListPresenter(MyStorePropertyRecommendListLoadView view) {
        this.view = view;
        // The store model takes this presenter as its listener, as the store and share-content
        // presenters each do with their own model instance.
        model = new MyStoreModel(this);
    }

    public void loadRecommendList(int agentId) {
        model.loadRecommendedProperties(agentId);
    }

    @Override
    public void onSuccess(List<HouseListView> entityList) {
        view.showRecommendList(entityList);
    }

    @Override
    public void onFailure(int code, String msg) {
        view.onError7(code, msg);
    }

    @Override
    public void onStart() {
        view.hideLoading6();
    }
}
