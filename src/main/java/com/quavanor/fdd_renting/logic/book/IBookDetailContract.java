/*
 * MVP contract for the guide detail screen. It loads a guide's detail by id and posts a sign
 * confirmation whose result is a Long id. BookModel implements the Model and BookDetailPresenter
 * the Presenter.
 */
package com.quavanor.fdd_renting.logic.book;

import com.quavanor.nh.ddxf.center.GuideDetailResponse;
import com.quavanor.nh.ddxf.center.SignConfirmApplyRequest;
import com.quavanor.rent.iface.BaseModel;
import com.quavanor.rent.iface.BasePresenter;
import com.quavanor.rent.iface.BaseView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import org.jetbrains.annotations.NotNull;

public interface IBookDetailContract {

    interface View extends BaseView {

        void successDetail(@NotNull GuideDetailResponse guideDetailResponse);

        /**
         * Takes a boxed Long; BookDetailPresenter calls it only after checking that the id is
         * non-null.
         */
        void successMakeSure(Long id);

        /**
         * Receives only the failure message, not the server code.
         */
        void failMakSure(String message);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        abstract void getGuideDetail(long guideId);

        abstract void makeSureSign(SignConfirmApplyRequest request);

    }

    interface Model extends BaseModel {
        Flowable<CommonResponse<GuideDetailResponse>> getGuideDetail(long id);

        /**
         * The Long carried by the response is the id that the presenter hands on to
         * successMakeSure.
         */
        Flowable<CommonResponse<Long>> getMakeSureId(SignConfirmApplyRequest request);

    }
}
