/*
 * Runs the guide screen's three requests: each reads the agent id from the view, builds the
 * Flowable through the model and reports to the view, showing failures as toasts. The form lookup
 * uses addNewFlowable and gets the unwrapped payload; certificate upload and message resend use
 * addNewFlowableT, show a progress message first and close it in onComplete.
 */
package com.prinonia.agent.xf.logic.customer;

import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.xf.entity.pojo.ApplicationFormEntity;
import com.prinonia.agent.xf.entity.pojo.customer.CertificateEntity;
import com.prinonia.net.api.CommonResponse;

public class GuidePresenter extends IGuideContract.Presenter {
    @Override
    public void getApplicationFormInfo(long applicationFormId) {
        // The int agent id is widened to the model's long parameter; the view receives null on
        // failure, so it must accept null.
        addNewFlowable(mModel.getApplicationFormInfo(mView.getAgentId().intValue(), applicationFormId), new IRequestResult<ApplicationFormEntity>() {
            @Override
            public void onSuccess(ApplicationFormEntity data) {
                if (mView != null) {
                    mView.getApplicationFormInfo(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                    mView.getApplicationFormInfo(null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void resendMessage(long guideId) {
        mView.showProgressMsg("正在发送...");
        // Success shows a fixed confirmation toast; the view gets no other callback for a resend.
        addNewFlowableT(mModel.resendMessage(mView.getAgentId().intValue(), guideId), new IRequestResult<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse data) {
                if (mView != null) {
                    mView.showToast("短信发送成功");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.closeProgressMsg();
                }
            }
        });
    }

    @Override
    public void uploadCertificate(long guideId, CertificateEntity certificateEntity) {
        mView.showProgressMsg("正在提交...");
        addNewFlowableT(mModel.uploadCertificate(mView.getAgentId().intValue(), guideId, certificateEntity), new IRequestResult<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse data) {
                if (mView != null) {
                    mView.showToast("提交成功");
                    mView.uploadCertificateSuc();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.showToast(msg);
                }
            }

            @Override
            public void onComplete() {
                // The null check keeps a detached view from being touched when the request ends.
                if (mView != null) {
                    mView.closeProgressMsg();
                }
            }
        });
    }
}
