/*
 * Forwards a request to add a customer, made of a name, a phone number and sex and type codes,
 * from a LoadView screen to an AddSelfCustModel built with this presenter.
 */
package com.quavanor.app.fddmvp.presenter.customer;

import com.quavanor.app.fddmvp.model.customer.AddSelfCustModel;
import com.quavanor.app.fddmvp.presenter.base.BaseLoadPresenter;
import com.quavanor.app.fddmvp.view.LoadView;

public class AddSelfCustPresenter extends BaseLoadPresenter {

    AddSelfCustModel model;
    public AddSelfCustPresenter(LoadView view){
        super(view);
        model=new AddSelfCustModel(this);
    }

    /**
     * Arguments are not checked here and reach the model unchanged.
     */
    public void addSelfCustomer(String userName,String phone, int sex,int type){
        model.addSelfCustomer(userName,phone,sex,type);
    }
}
