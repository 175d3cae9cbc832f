/*
 * Same presenter/model wiring as BaseFrameAct but directly on BaseAct with no toolbar base:
 * onCreate obtains P and M from TUtil.getT indices 0 and 1 and attaches them, onDestroy detaches
 * first, and the BaseView methods reuse BaseAct's toast and progress helpers.
 */
package com.prinonia.agent.mobile.xf.base;

import android.content.Context;
import android.os.Bundle;

import com.prinonia.agent.mobile.xf.iface.BaseModel;
import com.prinonia.agent.mobile.xf.iface.BasePresenter;
import com.prinonia.agent.mobile.xf.iface.BaseView;
import com.prinonia.agent.mobile.xf.iface.TUtil;

/**
 * Presenter/Model 方式的基础页面
 */

public abstract class BaseNetFrameAct<P extends BasePresenter, M extends BaseModel> extends BaseAct implements BaseView {

    public P mPresenter;
    public M mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null && this instanceof BaseView) {
            mPresenter.attachVM(this, mModel);
        }
    }

    @Override
    protected void onDestroy() {
        // Detach runs before super.onDestroy, while this view is still alive and before BaseAct
        // unregisters EventBus and closes the dialog.
        if (mPresenter != null) mPresenter.detachVM();
        super.onDestroy();
    }

    @Override
    public void showToast(String content) {
        toShowToast(content);
    }

    @Override
    public void showProgressMsg(String msg) {
        toShowProgressMsg(msg);
    }

    @Override
    public void closeProgressMsg() {
        toCloseProgressMsg();
    }

    /**
     * Not an override here; a subclass's own left-button handler can call it to finish.
     */
    protected void onLeftClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFail(int errorCode,String errorMsg) {

    }


}
