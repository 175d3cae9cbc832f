/*
 * Loads the share contents for an agent. loadShareContents asks a store model, created with this
 * presenter as its listener, for the list, and the callbacks hand that list, or the error code and
 * message, on to the view.
 */
package com.quavanor.app.fddmvp.presenter.store;

import com.quavanor.app.bean.ShareContentEntity;
import com.quavanor.app.fddmvp.model.listener.MyStoreShareContentListLoadListener;
import com.quavanor.app.fddmvp.model.store.MyStoreModel;
import com.quavanor.app.fddmvp.view.store.MyStoreShareContentListLoadView;

import java.util.List;

public class MyStoreShareContentListPresenter implements MyStoreShareContentListLoadListener {
    private MyStoreShareContentListLoadView view;
    private MyStoreModel model;

    public MyStoreShareContentListPresenter(MyStoreShareContentListLoadView view) {
        this.view = view;
        model = new MyStoreModel(this);
    }

    public void loadShareContents(int agentId) {
        model.loadShareContents(agentId);
    }

    @Override
    public void onSuccess(List<ShareContentEntity> entityList) {
        view.showShareContentList(entityList);
    }

    @Override
    public void onFailure(int code, String msg) {
        // Errors are passed on with the code and message exactly as the model reported them.
        view.onError(code, msg);
    }

    @Override
    public void onStart() {
        view.hideLoading();
    }
}
