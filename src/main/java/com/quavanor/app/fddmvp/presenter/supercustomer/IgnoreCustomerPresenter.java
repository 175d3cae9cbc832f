/*
 * Marks a customer as ignored by handing the agent, customer and project ids and a type straight
 * to a model constructed with this presenter. The view is passed only to the base class
 * constructor.
 */
package com.quavanor.app.fddmvp.presenter.supercustomer;

import com.quavanor.app.fddmvp.model.supercustmoer.IgnoreCustomerModel;
import com.quavanor.app.fddmvp.presenter.base.BaseCommitPresenter;
import com.quavanor.app.fddmvp.view.CommitLoadView;

public class IgnoreCustomerPresenter extends BaseCommitPresenter {

    IgnoreCustomerModel model;

    public IgnoreCustomerPresenter(CommitLoadView view) {
        super(view);
        model = new IgnoreCustomerModel(this);
    }

    public void ignoreCustomer(int agentId,int saasCustId,int projectId, int type) {
        model.ignoreCustomer(agentId, saasCustId, projectId, type);
    }
}
