/*
 * Model side of coupon redemption: passes the typed code unchanged to the couponCode endpoint of
 * the service from RequestGjModel.getCommonApi and returns its Flowable.
 */
package com.prinonia.agent.kdd.logic.discount;

import com.prinonia.agent.kdd.logic.RequestGjModel;
import com.prinonia.agent.xf.entity.pojo.kdd.CouponCodeInfo;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

public class DiscountMode extends RequestGjModel implements IDiscountContract.Model {
    @Override
    public Flowable<CommonResponse<CouponCodeInfo>> couponCode(String couponCode) {
        return getCommonApi().couponCode(couponCode);
    }
}
