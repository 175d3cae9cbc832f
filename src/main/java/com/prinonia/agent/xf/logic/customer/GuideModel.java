/*
 * Data layer for the guide screens: each method forwards its ids, and for uploads the certificate
 * body, to the matching getCommonApi() call and returns the Flowable unsubscribed.
 * getApplicationFormInfo returns a typed payload; the other two return a raw CommonResponse.
 */
package com.prinonia.agent.xf.logic.customer;

import com.prinonia.agent.xf.entity.pojo.ApplicationFormEntity;
import com.prinonia.agent.xf.entity.pojo.customer.CertificateEntity;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public class GuideModel extends PubBaseMode implements IGuideContract.Model {
    @Override
    public Flowable<CommonResponse<ApplicationFormEntity>> getApplicationFormInfo(long agentId, long applicationFormId) {
        return getCommonApi().getApplicationFormInfo(agentId, applicationFormId);
    }

    @Override
    public Flowable<CommonResponse> uploadCertificate(int agentId, long guideId, CertificateEntity certificateEntity) {
        return getCommonApi().uploadCertificate(agentId, guideId, certificateEntity);
    }

    @Override
    public Flowable<CommonResponse> resendMessage(int agentId, long guideId) {
        return getCommonApi().resendMessage(agentId, guideId);
    }
}
