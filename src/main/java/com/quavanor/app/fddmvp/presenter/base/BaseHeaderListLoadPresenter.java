/*
 * Turns ModelListLoadListener callbacks into header view updates, sending start, list results and
 * errors straight to the ListLoadHeaderView. The class is not abstract, so it can be instantiated
 * directly without a subclass.
 */
package com.quavanor.app.fddmvp.presenter.base;

import com.quavanor.app.fddmvp.model.listener.base.ModelListLoadListener;
import com.quavanor.app.fddmvp.view.ListLoadHeaderView;

import java.util.List;

public class BaseHeaderListLoadPresenter implements ModelListLoadListener {
    /**
     * This field is protected, so subclasses can also use the header view directly.
     */
    protected ListLoadHeaderView headerListView;

    public BaseHeaderListLoadPresenter(ListLoadHeaderView headerListView) {
        this.headerListView = headerListView;
    }

    @Override
    public void onStart() {
        headerListView.hideHeaderLoading();
    }

    @Override
    public void onSuccess(List data) {
        headerListView.showHeaderList(data);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        headerListView.onError(errorCode, errorMessage);
    }
}
