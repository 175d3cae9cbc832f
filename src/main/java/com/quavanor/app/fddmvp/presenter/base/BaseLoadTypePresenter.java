/*
 * Forwards typed load results. The model can report a load type on its own, or data tagged with a
 * type, and both go to the LoadViewWithType. The class is not abstract, so it can be used without
 * a subclass.
 */
package com.quavanor.app.fddmvp.presenter.base;

import com.quavanor.app.fddmvp.model.listener.base.ModelLoadTypeListener;
import com.quavanor.app.fddmvp.view.LoadViewWithType;

public class BaseLoadTypePresenter implements ModelLoadTypeListener {
    protected LoadViewWithType loadTypeView;

    public BaseLoadTypePresenter(LoadViewWithType loadTypeView) {
        this.loadTypeView = loadTypeView;
    }

    @Override
    public void onTypeLoaded(int loadType) {
        loadTypeView.onTypeChanged(loadType);
    }

    @Override
    public void onSuccess(Object data, int loadType) {
        // The type travels with the data, so the view learns which load each result belongs to.
        loadTypeView.showTypedData(data, loadType);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        loadTypeView.onError5(errorCode, errorMessage);
    }
}
