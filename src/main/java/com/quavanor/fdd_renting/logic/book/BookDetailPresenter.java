/*
 * Presenter for the guide detail screen. Each method hands a model Flowable and an anonymous
 * IRequestResult to the inherited addNewFlowable, and the callbacks forward the outcome to mView.
 * getGuideDetail reports failure through the generic onFail, while makeSureSign uses the view's
 * own failMakSure.
 */
package com.quavanor.fdd_renting.logic.book;

import com.quavanor.nh.ddxf.center.GuideDetailResponse;
import com.quavanor.nh.ddxf.center.SignConfirmApplyRequest;
import com.quavanor.rent.iface.IRequestResult;

public class BookDetailPresenter extends IBookDetailContract.Presenter {
    @Override
    public void getGuideDetail(long id) {
        super.addNewFlowable(mModel.getGuideDetail(id), new IRequestResult<GuideDetailResponse>() {
            @Override
            public void onSuccess(GuideDetailResponse guideDetailResponse) {
                // A null detail is dropped here without calling any view method, so the view then
                // hears only onComplete, if that callback runs.
                if (null != guideDetailResponse) {
                    mView.successDetail(guideDetailResponse);
                }
            }

            @Override
            public void onFail(int code, String message) {
                mView.onFail(code, message);
            }

            @Override
            public void onComplete() {
                mView.onComplete();
            }
        });
    }

    @Override
    public void makeSureSign(SignConfirmApplyRequest request) {
        super.addNewFlowable(mModel.getMakeSureId(request), new IRequestResult<Long>() {
            @Override
            public void onSuccess(Long id) {
                if (null != id) {
                    mView.successMakeSure(id);
                }
            }

            @Override
            public void onFail(int code, String message) {
                // Only the message reaches the view; the numeric code is discarded, unlike
                // getGuideDetail, which passes both.
                mView.failMakSure(message);
            }

            @Override
            public void onComplete() {
                mView.onComplete();
            }
        });
    }
}
