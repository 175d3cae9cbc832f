/*
 * Redeems a coupon code typed by the user. It reads the code from the view and rejects an empty
 * one with a toast. Otherwise it sends the code through the model while a progress dialog is open.
 * On success it formats a message from the returned CouponCodeInfo, opens the discount success
 * screen and finishes the current Activity; on failure it shows the server message.
 */
package com.prinonia.agent.kdd.logic.discount;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.agent.kdd.R;
import com.prinonia.agent.mobile.xf.iface.IRequestResult;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.xf.entity.pojo.kdd.CouponCodeInfo;
import com.growingio.android.sdk.agent.VdsAgent;

public class DiscountPresenter extends IDiscountContract.Presenter {

    @Override
    public void couponCode() {
        // The EditText goes through VdsAgent.trackEditTextSilent before toString; no trimming
        // happens here, so surrounding spaces are sent as typed.
        String couponCode = VdsAgent.trackEditTextSilent(mView.getCouponCode()).toString();
        // An empty code stops here, before any progress dialog opens or any request is made.
        if (StringUtil.isNull(couponCode)) {
            mView.showToast("请填写优惠码");
            return;
        }
        mView.showProgressMsg("正在提交...");
        addNewFlowable(mModel.couponCode(couponCode), new IRequestResult<CouponCodeInfo>() {
            @Override
            public void onSuccess(CouponCodeInfo object) {
                // The response can arrive after the view has been detached, so every callback
                // checks mView first.
                if (mView != null) {
                    String msg;
                    // Type 1 and type 2 each have their own message template; any other type falls
                    // back to the zufang template. All three take the station limit and usable
                    // days; type 2's also the houses it may claim free, between them.
                    if (object.getType() == 1) {
                        msg = mView.getMyContext().getResources().getString(R.string.agent_open_kdd_msg, object.getStationLimit(), object.getUseableDays());
                    } else if (object.getType() == 2) {
                        msg = mView.getMyContext().getResources().getString(R.string.agent_open_kdd_esf_msg, object.getStationLimit(), object.getFreeClaimLimit(), object.getUseableDays());
                    } else {
                        msg = mView.getMyContext().getResources().getString(R.string.agent_open_kdd_zufang_msg, object.getStationLimit(), object.getUseableDays());
                    }
                    // The success screen gets the coupon name as title and the formatted message
                    // as value; getMyContext must be an Activity for the finish cast.
                    ARouter.getInstance().build("/kdd/discount/suc").withString("title", object.getName()).withString("value", msg).navigation();
                    ((Activity) mView.getMyContext()).finish();
                }
            }

            @Override
            public void onFail(int errorNo, String errorMsg) {
                if (mView != null) {
                    mView.showToast(errorMsg);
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
}
