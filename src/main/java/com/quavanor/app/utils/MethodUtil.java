package com.quavanor.app.utils;

import com.quavanor.app.fddmvp.presenter.customer.UploadGuideIdentificationPresenter;
import com.quavanor.app.fddmvp.request.GuideIdentifyRequest;
import com.quavanor.app.fddmvp.view.PutView;

/** Calls that several customer screens share. */
public final class MethodUtil {
    private MethodUtil() {
    }

    /**
     * Applies for the viewing certification (guide identify) of a customer at a project; the
     * server's form, or its error, goes to view (onPutSuccess / onError3).
     */
    public static void putGuideIdentify(PutView view, GuideIdentifyRequest request) {
        new UploadGuideIdentificationPresenter(view).uploadGuideIdentification(request);
    }

    public static void requestGuideIdentify(PutView view, GuideIdentifyRequest request) {
        putGuideIdentify(view, request);
    }
}
