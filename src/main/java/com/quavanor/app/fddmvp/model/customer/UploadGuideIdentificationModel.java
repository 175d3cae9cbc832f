/*
 * Submits a prepared GuideIdentifyRequest through ApiManager.submitGuideIdentify and reports to a
 * ModelPutListener. A success carries the ApplicationFormEntity reply together with the server's
 * code and message. A business failure forwards the code and message, and an exception is reported
 * as onFailure with code -1.
 */
package com.quavanor.app.fddmvp.model.customer;

import com.quavanor.app.AppContext;
import com.quavanor.app.fddmvp.bean.ApplicationFormEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.BaseModel;
import com.quavanor.app.fddmvp.model.FddOnResponseListener;
import com.quavanor.app.fddmvp.model.listener.base.ModelPutListener;
import com.quavanor.app.fddmvp.request.GuideIdentifyRequest;

/**
 * 上传带看认证
 */
public class UploadGuideIdentificationModel extends BaseModel {
    private ModelPutListener listener;

    public UploadGuideIdentificationModel(ModelPutListener listener) {
        this.listener = listener;
    }

    /**
     * The request object is passed as is; building and validating it happens before this call.
     */
    public void uploadGuideIdentification(GuideIdentifyRequest request) {
        FddOnResponseListener fddOnResponseListener = new FddOnResponseListener<ApplicationFormEntity>() {
            @Override
            protected void onFinish() {
                listener.onStart();
            }

            @Override
            protected void onBusinessSuccess(ApplicationFormEntity data, int code, String message) {
                // The reply is typed as ApplicationFormEntity and is forwarded with the server's
                // code and message untouched.
                listener.onSuccess(data, code, message);
            }

            @Override
            protected void onBusinessFail(int code, String message) {
                listener.onFailure(code, message);
            }

            @Override
            public void onError(Throwable throwable) {
                // Code -1 marks a local error; a null throwable gets the fixed fallback text.
                String message = (throwable != null ? throwable.getMessage() : "请求失败");
                listener.onFailure(-1, message);
            }
        };
        // Reads the AppContext.instance field directly instead of calling getInstance().
        ApiManager.submitGuideIdentify(AppContext.instance, request, fddOnResponseListener);
    }
}
