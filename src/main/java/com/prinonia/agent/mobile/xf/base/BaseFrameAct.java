/*
 * Presenter/model base activity on BaseToolbarAct: after the base onCreate it asks TUtil.getT for
 * indices 0 and 1, matching type parameters P and M, and attaches the presenter to this view and
 * the model, while onDestroy detaches it before base teardown. BaseView callbacks map to BaseAct's
 * toast and progress helpers, and back or the toolbar's left button both just finish.
 */
package com.prinonia.agent.mobile.xf.base;

import android.content.Context;
import android.os.Bundle;

import com.prinonia.agent.mobile.xf.iface.BaseModel;
import com.prinonia.agent.mobile.xf.iface.BasePresenter;
import com.prinonia.agent.mobile.xf.iface.BaseView;
import com.prinonia.agent.mobile.xf.iface.TUtil;

/**
 * 新框架规范
 * <p>
 * Activity继承，规范
 */

public abstract class BaseFrameAct<P extends BasePresenter, M extends BaseModel> extends BaseToolbarAct implements BaseView {

    public P mPresenter;
    public M mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        // This class always implements BaseView, so only a null presenter skips attaching; mModel
        // may still be null when passed.
        if (mPresenter != null && this instanceof BaseView) {
            mPresenter.attachVM(this, mModel);
        }
    }

    @Override
    protected void onDestroy() {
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

    @Override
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
