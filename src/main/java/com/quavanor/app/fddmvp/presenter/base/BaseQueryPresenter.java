/*
 * Base for query presenters. Subclasses give their model this object as a ModelQueryListener, and
 * the start, result and error callbacks are forwarded to the QueryView.
 */
package com.quavanor.app.fddmvp.presenter.base;

import com.quavanor.app.fddmvp.model.listener.base.ModelQueryListener;
import com.quavanor.app.fddmvp.view.QueryView;

public abstract class BaseQueryPresenter implements ModelQueryListener{
    /**
     * This field is private, so subclasses cannot reach the view except through these callbacks.
     */
    private QueryView queryView;

    public BaseQueryPresenter(QueryView queryView) {
        this.queryView = queryView;
    }

    @Override
    public void onStart() {
        queryView.hideLoading4();
    }

    @Override
    public void onSuccess(Object data) {
        queryView.showQueryResult(data);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        queryView.onError4(errorCode, errorMessage);
    }
}
