/*
 * Submits a guide appointment. A progress message is shown first, the request goes through the
 * model, and the result is reported as a success or a toast before the progress message is closed.
 */
package com.quavanor.fdd_renting.logic.book;

import com.quavanor.nh.ddxf.center.GuideAppointmentRequest;
import com.quavanor.rent.iface.IRequestResult;

public class BookPresent extends IBookContract.Presenter{

    @Override
    public void applyGuide(GuideAppointmentRequest applyRequest) {
        mView.showProgressMsg("正在提交预约信息...");
        super.addNewFlowable(mModel.applyGuide(applyRequest), new IRequestResult<Long>() {
            @Override
            public void onSuccess(Long appointmentId) {
                // A null or non-positive id counts as failure; for example, an id of 0 is rerouted
                // to this callback's own onFail with code 3001, so the user sees a toast instead
                // of a success.
                if (null != appointmentId && appointmentId > 0) {
                    mView.success(appointmentId);
                } else {
                    onFail(3001, "提交预约失败");
                }
            }


            @Override
            public void onFail(int code, String message) {
                mView.showToast(message);
            }

            @Override
            public void onComplete() {
                // This is the only place that closes the progress message opened before the
                // request, since neither onSuccess nor onFail closes it.
                mView.closeProgressMsg();
            }
        });
    }


}
