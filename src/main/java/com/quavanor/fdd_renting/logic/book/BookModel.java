/*
 * Backs both booking contracts, so one instance can serve BookPresent and BookDetailPresenter.
 * Each method forwards its argument to the matching getCommonApi() call and returns that Flowable
 * unchanged.
 */
package com.quavanor.fdd_renting.logic.book;

import com.quavanor.fdd_renting.net.RentingRequestModel;
import com.quavanor.nh.ddxf.center.GuideAppointmentRequest;
import com.quavanor.nh.ddxf.center.GuideDetailResponse;
import com.quavanor.nh.ddxf.center.SignConfirmApplyRequest;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public class BookModel extends RentingRequestModel implements IBookContract.Model, IBookDetailContract.Model {
    @Override
    public Flowable<CommonResponse<Long>> applyGuide(GuideAppointmentRequest applyRequest) {
        return getCommonApi().applyGuide(applyRequest);
    }

    @Override
    public Flowable<CommonResponse<GuideDetailResponse>> getGuideDetail(long guideId) {
        return getCommonApi().getGuideDetail(guideId);
    }

    @Override
    public Flowable<CommonResponse<Long>> getMakeSureId(SignConfirmApplyRequest request) {
        // The name differs from the API call it wraps: the Long in this response is the id that
        // BookDetailPresenter passes to successMakeSure.
        return getCommonApi().postMakeSureSign(request);
    }


}
