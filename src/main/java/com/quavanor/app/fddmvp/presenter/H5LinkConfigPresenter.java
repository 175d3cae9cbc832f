/*
 * Relays the loading of an H5 link configuration. loadH5Config starts the model, and the model's
 * start, success and failure callbacks reach the view as a loading indicator, the loaded object,
 * or an error code and message.
 */
package com.quavanor.app.fddmvp.presenter;

import com.quavanor.app.fddmvp.model.H5LinkConfigModel;
import com.quavanor.app.fddmvp.model.listener.H5LinkConfigListener;
import com.quavanor.app.fddmvp.view.H5LinkConfigView;

public class H5LinkConfigPresenter implements H5LinkConfigListener {
    private H5LinkConfigView h5View;
    private H5LinkConfigModel h5Model;

    public H5LinkConfigPresenter(H5LinkConfigView h5LinkConfigView) {
        this.h5View = h5LinkConfigView;
        // This is built after the view is set, with this presenter as the model's listener.
        this.h5Model = new H5LinkConfigModel(this);
    }

    public void loadH5Config() {
        h5Model.loadH5LinkConfig();
    }

    @Override
    public void onStart() {
        h5View.showLoading();
    }

    @Override
    public void onSuccess(Object object) {
        h5View.onConfigLoaded(object);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        h5View.onError(errorCode, errorMessage);
    }
}
