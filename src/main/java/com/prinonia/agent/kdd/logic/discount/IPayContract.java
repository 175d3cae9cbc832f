/*
 * Contract for payment signing: the presenter turns an FddOrder into a signing request through the
 * model, and the view gets the same order back through signResult with its sign filled in.
 */
package com.prinonia.agent.kdd.logic.discount;

import com.quavanor.fddpay.common.entity.FddOrder;
import com.prinonia.agent.mobile.xf.iface.BaseModel;
import com.prinonia.agent.mobile.xf.iface.BasePresenter;
import com.prinonia.agent.mobile.xf.iface.BaseView;
import com.prinonia.agent.xf.entity.option.respone.SignResp;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.Map;

public interface IPayContract {

    interface View extends BaseView {
        void signResult(FddOrder order);
    }

    interface Model extends BaseModel {
        Flowable<CommonResponse<SignResp>> getSign(Map<String, Object> map);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getSign(FddOrder order);
    }

}
