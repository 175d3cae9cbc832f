/*
 * Shows a coupon-code entry screen reachable through the ARouter path "/kdd/discountact". Tapping
 * submit hands control to the presenter's couponCode(), and getCouponCode() exposes the input
 * field to the presenter.
 */
package com.prinonia.agent.kdd.ui;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prinonia.agent.kdd.R;
import com.prinonia.agent.kdd.logic.discount.DiscountMode;
import com.prinonia.agent.kdd.logic.discount.DiscountPresenter;
import com.prinonia.agent.kdd.logic.discount.IDiscountContract;
import com.prinonia.agent.mobile.xf.base.BaseFrameAct;

@Route(path = "/kdd/discountact")
public class DiscountAct extends BaseFrameAct<DiscountPresenter, DiscountMode> implements IDiscountContract.View {

    @BindView(R.id.edit_discount_no)
    EditText ev_discount_no;

    @OnClick(R.id.button_submit)
    void onSubmit() {
        mPresenter.couponCode();
    }

    @Override
    public int getViewById() {
        return R.layout.act_discount_gj;
    }

    @Override
    public void initViews() {
        super.initViews();
        setCenterTitle(R.string.agent_discount_title);
    }

    @Override
    public EditText getCouponCode() {
        // The field itself is returned rather than its text, so the presenter sees the contents as
        // they are at the moment it asks.
        return ev_discount_no;
    }
}
