/*
 * Shared list-load base. Subclasses create a model with this object as its listener, and the
 * start, list and error callbacks are forwarded to the ListLoadView.
 */
package com.quavanor.app.fddmvp.presenter.base;

import com.quavanor.app.fddmvp.model.listener.base.ModelListLoadListener;
import com.quavanor.app.fddmvp.view.ListLoadView;

import java.util.List;

public abstract class BaseListLoadPresenter implements ModelListLoadListener {
    /**
     * This field is protected, so subclasses can reach the list view directly.
     */
    protected ListLoadView listView;

    public BaseListLoadPresenter(ListLoadView listView) {
        this.listView = listView;
    }

    @Override
    public void onStart() {
        listView.dismissLoading2();
    }

    @Override
    public void onSuccess(List data) {
        // The list is passed on as received, with no copy or null check here.
        listView.showList(data);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        listView.onError5(errorCode, errorMessage);
    }
}
