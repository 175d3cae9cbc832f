/*
 * Base for put presenters. ModelPutListener callbacks go to the PutView, and onSuccess passes the
 * data, request code and message on together.
 */
package com.quavanor.app.fddmvp.presenter.base;

import com.quavanor.app.fddmvp.model.listener.base.ModelPutListener;
import com.quavanor.app.fddmvp.view.PutView;

public abstract class BasePutPresenter implements ModelPutListener{
    /**
     * This field is protected, so subclasses can call the put view directly.
     */
    protected PutView putView;

    public BasePutPresenter(PutView putView) {
        this.putView = putView;
    }

    @Override
    public void onStart() {
        putView.hideLoading3();
    }

    @Override
    public void onSuccess(Object data, int requestCode, String message) {
        putView.onPutSuccess(data, requestCode, message);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        putView.onError3(errorCode, errorMessage);
    }
}
