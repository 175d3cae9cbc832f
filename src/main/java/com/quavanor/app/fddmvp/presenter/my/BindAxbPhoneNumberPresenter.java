/*
 * Binds a mobile number to a reservation id through a BindAxbPhoneNumberModel, forwarding the call
 * from a PutView screen without adding any checks.
 */
package com.quavanor.app.fddmvp.presenter.my;

import com.quavanor.app.fddmvp.model.my.BindAxbPhoneNumberModel;
import com.quavanor.app.fddmvp.presenter.base.BasePutPresenter;
import com.quavanor.app.fddmvp.view.PutView;

/**
 * @desc 绑定AXB 手机号
 */
public class BindAxbPhoneNumberPresenter extends BasePutPresenter {

    private BindAxbPhoneNumberModel model;

    public BindAxbPhoneNumberPresenter(PutView view) {
        super(view);
        model = new BindAxbPhoneNumberModel(this);
    }

    /**
     * The mobile number stays a String, so it reaches the model exactly as the caller formatted
     * it.
     */
    public void bindAxbPhone(int reserveId, String mobile) {
        model.bindAxbPhoneNumber(reserveId, mobile);
    }
}
