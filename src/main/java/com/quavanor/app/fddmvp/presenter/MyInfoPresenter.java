/*
 * Loads a single MyInfo object for a type. The model's callbacks reach the view through the base
 * load presenter, which shows either the data or the error.
 */
package com.quavanor.app.fddmvp.presenter;

import com.quavanor.app.fddmvp.model.MyInfoModel;
import com.quavanor.app.fddmvp.presenter.base.BaseLoadPresenter;
import com.quavanor.app.fddmvp.view.LoadView;

public class MyInfoPresenter extends BaseLoadPresenter {
    public MyInfoModel myInfoModel;

    public MyInfoPresenter(LoadView loadView) {
        super(loadView);
        this.myInfoModel = new MyInfoModel(this);
    }

    public void loadMyInfo(final int type) {
        myInfoModel.loadMyInfo(type);
    }
}
