/*
 * MVP contract for submitting a guide appointment. The presenter is bound to this Model and View
 * through BasePresenter, and the view receives the new appointment id.
 */
package com.quavanor.fdd_renting.logic.book;

import com.quavanor.nh.ddxf.center.GuideAppointmentRequest;
import com.quavanor.rent.iface.BaseModel;
import com.quavanor.rent.iface.BasePresenter;
import com.quavanor.rent.iface.BaseView;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public interface IBookContract {

    interface View extends BaseView {

        void success(long appointmentId);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * Declared package-private; BookPresent, in this package, overrides it as public.
         */
        abstract void applyGuide(GuideAppointmentRequest request);

    }

    interface Model extends BaseModel {
        Flowable<CommonResponse<Long>> applyGuide(GuideAppointmentRequest applyRequest);
    }

}
