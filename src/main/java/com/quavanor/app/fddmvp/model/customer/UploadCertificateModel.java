/*
 * Uploads a CertificateEntity for an id and guide id via ApiManager.submitGuideCertificate and
 * reports to a ModelPutListener. A business success passes the data along with the server's code
 * and message, so the caller can read them even on success. A business failure forwards code and
 * message, and a thrown error becomes onFailure with code -1.
 */
package com.quavanor.app.fddmvp.model.customer;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.bean.CertificateEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.BaseModel;
import com.quavanor.app.fddmvp.model.FddOnResponseListener;
import com.quavanor.app.fddmvp.model.listener.base.ModelPutListener;

/**
 * 上传证书
 */
public class UploadCertificateModel extends BaseModel {
    private ModelPutListener listener;

    public UploadCertificateModel(ModelPutListener listener) {
        this.listener = listener;
    }

    /**
     * id, guideId and certificateEntity are forwarded unchanged; the reply is typed only as
     * Object.
     */
    public void uploadCertificate(int id, long guideId, CertificateEntity certificateEntity) {
        FddOnResponseListener fddOnResponseListener = new FddOnResponseListener<Object>() {
            @Override
            protected void onFinish() {
                listener.onStart();
            }

            @Override
            protected void onBusinessSuccess(Object data, int code, String message) {
                // Passing code and message along with the data is what distinguishes a
                // ModelPutListener callback here from the load models.
                listener.onSuccess(data, code, message);
            }

            @Override
            protected void onBusinessFail(int code, String message) {
                listener.onFailure(code, message);
            }

            @Override
            public void onError(Throwable throwable) {
                // A null throwable yields the fixed fallback text.
                String message = (throwable != null ? throwable.getMessage() : "请求失败");
                listener.onFailure(-1, message);
            }
        };

        ApiManager.submitGuideCertificate(AppContext.getInstance(), id, guideId, certificateEntity, fddOnResponseListener);
    }
}
