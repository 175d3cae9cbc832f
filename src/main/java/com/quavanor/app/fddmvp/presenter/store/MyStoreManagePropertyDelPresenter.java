/*
 * Lets a view delete one property from the agent's store. The constructor builds a model bound to
 * this presenter, and deleteProperty hands the agent id and house id straight to that model.
 */
package com.quavanor.app.fddmvp.presenter.store;

import com.quavanor.app.fddmvp.model.store.MyStoreManageModel;
import com.quavanor.app.fddmvp.presenter.base.BaseDeletePresenter;
import com.quavanor.app.fddmvp.view.DeleteView;

public class MyStoreManagePropertyDelPresenter extends BaseDeletePresenter {

    private MyStoreManageModel model;

    public MyStoreManagePropertyDelPresenter(DeleteView view) {
        super(view);
        model = new MyStoreManageModel(this);
    }

    public void deleteProperty(int agentId, int houseId){
        model.deleteProperty(agentId, houseId);
    }
}
