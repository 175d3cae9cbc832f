/*
 * Submits a poster report and reports the outcome to a ModelLoadListener through an
 * FddOnResponseListener; the response body is typed Object and is not read.
 */
package com.quavanor.app.fddmvp.model;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.listener.base.ModelLoadListener;
import com.quavanor.app.fddmvp.request.PosterReportRequest;

public class EmptyDataPutModle extends BaseModel {

    private ModelLoadListener listener;

    public EmptyDataPutModle(ModelLoadListener listener) {
        this.listener = listener;
    }


    public void submitPosterReport(PosterReportRequest reportRequest) {
        FddOnResponseListener<Object> onResponseListener = new FddOnResponseListener<Object>() {
            @Override
            protected void onFinish() {
                // FddOnResponseListener calls this before the superclass handles the result, and
                // it is forwarded here as onStart.
                listener.onStart();
            }

            @Override
            protected void onBusinessSuccess(Object o, int code, String msg) {
                // On success the listener receives the server message, not the body.
                listener.onSuccess(msg);
            }

            @Override
            protected void onBusinessFail(int code, String msg) {
                listener.onFailure(code, msg);
            }

            @Override
            public void onError(Throwable e) {
                // Failures without a business code use FAILURE_CODE, -1, and fall back to the
                // default message when e is null.
                String errorMsg = (null != e ? e.getMessage() : defaultErrorMessage);
                listener.onFailure(FAILURE_CODE, errorMsg);
            }
        };

        ApiManager.reportPoster(AppContext.instance, reportRequest, onResponseListener);


    }

}
