/*
 * Adds properties to the store. addProperty hands the request, which holds the agent id and a list
 * of house ids, to a model, and the model's three callbacks are forwarded to the view.
 */
package com.quavanor.app.fddmvp.presenter.store;

import com.quavanor.app.fddmvp.model.listener.MyStorePropertyAddListener;
import com.quavanor.app.fddmvp.model.store.MyStorePropertyAddModel;
import com.quavanor.app.fddmvp.request.PropertyAddRequest;
import com.quavanor.app.fddmvp.view.store.MyStorePropertyAddView;

public class MyStorePropertyAddPresenter implements MyStorePropertyAddListener {
    private MyStorePropertyAddView view;
    private MyStorePropertyAddModel model;

    public MyStorePropertyAddPresenter(MyStorePropertyAddView view) {
        this.view = view;
        model = new MyStorePropertyAddModel(this);
    }

    public void addProperty(PropertyAddRequest request){
        model.addProperty(request);
    }
    @Override
    public void onSuccess(Object object, int code, String msg) {
        // The raw result object, status code and message reach the view unchanged.
        view.onAddSuccess(object, code, msg);
    }

    @Override
    public void onFailure(int code, String msg) {
        view.onError8(code, msg);
    }

    @Override
    public void onStart() {
        view.hideLoading7();
    }

}
