/*
 * Submits a phone number for a person, together with a key, an id and a list of house ids, through
 * an InitiativeFillPhoneModel. The action type given at construction is fixed into the model for
 * every later fillPhone call.
 */
package com.quavanor.app.fddmvp.presenter.customer;

import com.quavanor.app.fddmvp.model.customer.InitiativeFillPhoneModel;
import com.quavanor.app.fddmvp.presenter.base.BaseLoadTypePresenter;
import com.quavanor.app.fddmvp.view.LoadViewWithType;

import java.util.List;

/**
 * @desc    填写手机号码
 */
public class IntiativeFillPhonePresenter extends BaseLoadTypePresenter {

    InitiativeFillPhoneModel model;
    public String phone;

    public IntiativeFillPhonePresenter(LoadViewWithType view,int actionType) {
        super(view);
        model= new InitiativeFillPhoneModel(this,actionType);
    }

    public void fillPhone(int personId, String phone, String pmsKey, int fddId, List<Integer> houseIds) {
        model.fillPhone(personId,phone,pmsKey,fddId,houseIds);
    }
}
