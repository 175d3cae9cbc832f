/*
 * Ties the coupon screen's view, model and presenter together: the view exposes the code field,
 * the model returns the server request as a Flowable, and the presenter reads the field and drives
 * the request.
 */
package com.prinonia.agent.kdd.logic.discount;

import android.widget.EditText;

import com.prinonia.agent.mobile.xf.iface.BaseModel;
import com.prinonia.agent.mobile.xf.iface.BasePresenter;
import com.prinonia.agent.mobile.xf.iface.BaseView;
import com.prinonia.agent.xf.entity.pojo.kdd.CouponCodeInfo;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public interface IDiscountContract {

    interface View extends BaseView {
        EditText getCouponCode();
    }

    interface Model extends BaseModel {
        /**
         * 提交优惠码
         */
        Flowable<CommonResponse<CouponCodeInfo>> couponCode(String couponCode);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * 提交优惠码
         */
        public abstract void couponCode();
    }

}
