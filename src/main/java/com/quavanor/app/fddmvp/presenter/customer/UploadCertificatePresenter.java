/*
 * Uploads certificate data for an id and a task through an UploadCertificateModel.
 * BasePutPresenter holds the PutView, and the model is built with this presenter, so each upload
 * call goes straight to the model.
 */
package com.quavanor.app.fddmvp.presenter.customer;

import com.quavanor.app.fddmvp.bean.CertificateEntity;
import com.quavanor.app.fddmvp.model.customer.UploadCertificateModel;
import com.quavanor.app.fddmvp.presenter.base.BasePutPresenter;
import com.quavanor.app.fddmvp.view.PutView;

public class UploadCertificatePresenter extends BasePutPresenter {

    private UploadCertificateModel model;

    public UploadCertificatePresenter(PutView view) {
        super(view);
        model = new UploadCertificateModel(this );
    }

    /**
     * taskId is a long while fddId is an int, and both reach the model unchanged.
     */
    public void uploadCertificate(int fddId, long taskId, CertificateEntity entity) {
        model.uploadCertificate(fddId, taskId, entity);
    }
}
