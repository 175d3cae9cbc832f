/*
 * Sends a GuideIdentifyRequest to an UploadGuideIdentificationModel on behalf of a PutView. The
 * presenter builds nothing itself, so every field of the upload must already be set on the request
 * the caller passes in.
 */
package com.quavanor.app.fddmvp.presenter.customer;

import com.quavanor.app.fddmvp.model.customer.UploadGuideIdentificationModel;
import com.quavanor.app.fddmvp.presenter.base.BasePutPresenter;
import com.quavanor.app.fddmvp.request.GuideIdentifyRequest;
import com.quavanor.app.fddmvp.view.PutView;

public class UploadGuideIdentificationPresenter extends BasePutPresenter {

    private UploadGuideIdentificationModel model;

    public UploadGuideIdentificationPresenter(PutView view) {
        super(view);
        model = new UploadGuideIdentificationModel(this );
    }

    public void uploadGuideIdentification(GuideIdentifyRequest request) {
        model.uploadGuideIdentification(request);
    }

}
