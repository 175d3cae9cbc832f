/*
 * Declares the guide screens' roles: GuideModel turns ids into Flowables, GuidePresenter runs them
 * and calls back into the view.
 */
package com.prinonia.agent.xf.logic.customer;

import com.prinonia.agent.xf.entity.pojo.ApplicationFormEntity;
import com.prinonia.agent.xf.entity.pojo.customer.CertificateEntity;
import com.prinonia.agent.xf.logic.IPubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PubView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public interface IGuideContract {
    interface Model extends IPubBaseMode {
        Flowable<CommonResponse<ApplicationFormEntity>> getApplicationFormInfo(long agentId, long applicationFormId);

        Flowable<CommonResponse> uploadCertificate(int agentId, long guideId, CertificateEntity certificateEntity);

        Flowable<CommonResponse> resendMessage(int agentId, long guideId);
    }

    interface View extends PubView {
        /**
         * Called with null when the form lookup fails, so implementations must handle a null form.
         */
        void getApplicationFormInfo(ApplicationFormEntity data);

        /**
         * Called after a successful upload, once the presenter has already shown its confirmation
         * toast.
         */
        void uploadCertificateSuc();

        void resendMessageSuc(String msg);
    }

    abstract class Presenter extends PubBasePresenter<Model, View> {
        public abstract void getApplicationFormInfo(long applicationFormId);

        public abstract void uploadCertificate(long guideId, CertificateEntity certificateEntity);

        public abstract void resendMessage(long guideId);
    }
}
