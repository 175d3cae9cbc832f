package com.quavanor.rent.fragment;

import android.os.Bundle;
import android.view.View;

import com.quavanor.rent.base.TUtil;
import com.quavanor.rent.iface.BaseModel;
import com.quavanor.rent.iface.BasePresenter;
import com.quavanor.rent.iface.BaseView;

/**
 * Fragment with MVP: the Presenter and Model are made from the generic arguments and bound to this
 * fragment as the view before the views are set up; the Presenter lets go when the view goes.
 */
public abstract class BaseFrameFragment<P extends BasePresenter, M extends BaseModel> extends BaseFragment {

    public P mPresenter;
    public M mModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null && this instanceof BaseView) {
            mPresenter.attachVM(this, mModel);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachVM();
        }
        super.onDestroyView();
    }
}
