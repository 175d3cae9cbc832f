/*
 * Base for presenters that load a single object rather than a list. ModelLoadListener callbacks
 * are forwarded to the LoadView, using the same start and error method names as the list base.
 */
package com.quavanor.app.fddmvp.presenter.base;

import com.quavanor.app.fddmvp.model.listener.base.ModelLoadListener;
import com.quavanor.app.fddmvp.view.LoadView;

public abstract class BaseLoadPresenter implements ModelLoadListener {
    /**
     * This field is protected, so subclasses can call the view directly.
     */
    protected LoadView loadView;

    public BaseLoadPresenter(LoadView loadView) {
        this.loadView = loadView;
    }

    @Override
    public void onStart() {
        loadView.dismissLoading2();
    }

    @Override
    public void onSuccess(Object data) {
        loadView.showData(data);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        loadView.onError5(errorCode, errorMessage);
    }
}
