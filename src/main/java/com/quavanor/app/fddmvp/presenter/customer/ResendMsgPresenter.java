/*
 * Asks a ResendMsgModel to send a message again to a record id and phone number. The type passed
 * at construction is fixed into the model, so one presenter serves one type.
 */
package com.quavanor.app.fddmvp.presenter.customer;

import com.quavanor.app.fddmvp.model.customer.ResendMsgModel;
import com.quavanor.app.fddmvp.presenter.base.BaseLoadTypePresenter;
import com.quavanor.app.fddmvp.view.LoadViewWithType;

/**
 * @desc 重新发送短信到客户
 */
public class ResendMsgPresenter extends BaseLoadTypePresenter {

    private ResendMsgModel model;

    public ResendMsgPresenter(LoadViewWithType view, int type) {
        super(view);
        model = new ResendMsgModel(this , type);
    }

    /**
     * The phone number is taken as a long, so any leading zero or plus sign is lost before it
     * reaches the model.
     */
    public void resendMsg(int id, long phone) {
        model.resendMsg(id, phone);
    }

}
