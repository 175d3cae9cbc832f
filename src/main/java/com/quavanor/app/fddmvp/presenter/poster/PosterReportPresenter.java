/*
 * Submits a poster report request for a LoadView screen by handing it to an EmptyDataPutModle
 * built with this presenter.
 */
package com.quavanor.app.fddmvp.presenter.poster;

import com.quavanor.app.fddmvp.model.EmptyDataPutModle;
import com.quavanor.app.fddmvp.presenter.base.BaseLoadPresenter;
import com.quavanor.app.fddmvp.request.PosterReportRequest;
import com.quavanor.app.fddmvp.view.LoadView;

public class PosterReportPresenter extends BaseLoadPresenter {
    /**
     * Public, so callers can use the model directly instead of calling reportPoster.
     */
    public EmptyDataPutModle model ;

    public PosterReportPresenter(LoadView view) {
        super(view);
        model = new EmptyDataPutModle(this);
    }

    public void reportPoster(PosterReportRequest request) {
        model.submitPosterReport(request);
    }
}
