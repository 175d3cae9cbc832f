/*
 * Base for delete presenters. The model calls back through ModelDeleteListener, and each callback
 * is forwarded to the DeleteView. onSuccess passes the data, request code and message on
 * unchanged.
 */
package com.quavanor.app.fddmvp.presenter.base;

import com.quavanor.app.fddmvp.model.listener.base.ModelDeleteListener;
import com.quavanor.app.fddmvp.view.DeleteView;

public abstract class BaseDeletePresenter implements ModelDeleteListener {
    /**
     * This field is protected, so subclasses can also call the view directly.
     */
    protected DeleteView deleteView;

    public BaseDeletePresenter(DeleteView deleteView) {
        this.deleteView = deleteView;
    }

    @Override
    public void onStart() {
        deleteView.showLoading();
    }

    @Override
    public void onSuccess(Object data, int requestCode, String message) {
        deleteView.onDeleteSuccess(data, requestCode, message);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        deleteView.onError10(errorCode, errorMessage);
    }
}
