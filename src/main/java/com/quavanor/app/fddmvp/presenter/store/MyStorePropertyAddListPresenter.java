/*
 * Fetches the properties already added to the store. The whole request object, with its paging and
 * filters, goes to a model that calls back into this presenter, which hands the resulting list or
 * the error to the view.
 */
package com.quavanor.app.fddmvp.presenter.store;

import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.quavanor.app.fddmvp.model.listener.base.ModelListLoadListener;
import com.quavanor.app.fddmvp.model.store.MyStorePropertyAddListModel;
import com.quavanor.app.fddmvp.request.MyStoreAddedPropertyRequest;
import com.quavanor.app.fddmvp.view.ListLoadView;

import java.util.List;

public class MyStorePropertyAddListPresenter implements ModelListLoadListener<HouseListView> {
    private ListLoadView view;
    private MyStorePropertyAddListModel model;

    public MyStorePropertyAddListPresenter(ListLoadView view) {
        this.view = view;
        model = new MyStorePropertyAddListModel(this);
    }

    public void loadAddedProperties(final MyStoreAddedPropertyRequest request) {
        model.loadAddedProperties(request);
    }

    @Override
    public void onSuccess(List<HouseListView> entityList) {
        // The list is passed to the view as received, with no filtering or copying here.
        view.showList(entityList);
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
