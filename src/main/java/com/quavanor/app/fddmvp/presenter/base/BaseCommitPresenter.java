/*
 * Shared base for commit presenters. Subclasses build a model with this object as its
 * CommitNetListener, and the three callbacks forward start, result and failure to the commit view.
 */
package com.quavanor.app.fddmvp.presenter.base;

import com.quavanor.app.fddmvp.model.listener.base.CommitNetListener;
import com.quavanor.app.fddmvp.view.CommitLoadView;

public abstract class BaseCommitPresenter implements CommitNetListener {
    /**
     * This field is private, so subclasses reach the view only through these callbacks.
     */
    private CommitLoadView commitView;

    public BaseCommitPresenter(CommitLoadView commitView) {
        this.commitView = commitView;
    }

    @Override
    public void onStart() {
        commitView.setupSystemUi();
    }

    @Override
    public void onSuccess(Object data) {
        commitView.showData2(data);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        commitView.onError2(errorCode, errorMessage);
    }
}
