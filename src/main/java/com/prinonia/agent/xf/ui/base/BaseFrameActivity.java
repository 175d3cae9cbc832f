package com.prinonia.agent.xf.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.prinonia.agent.mobile.xf.iface.BaseModel;
import com.prinonia.agent.mobile.xf.iface.BasePresenter;
import com.prinonia.agent.mobile.xf.iface.BaseView;
import com.prinonia.agent.mobile.xf.iface.TUtil;
import com.prinonia.agent.mobile.xf.utils.LogUtils;

/**
 * A BaseActivity with a presenter and model, taken from the type arguments and joined to the
 * screen before the layout is built; the presenter lets go of the screen in onDestroy.
 */
public abstract class BaseFrameActivity<P extends BasePresenter, M extends BaseModel> extends BaseActivity implements BaseView {

    public P mPresenter;
    public M mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            mPresenter = (P) TUtil.getT(this, 0);
            mModel = (M) TUtil.getT(this, 1);
            if (mPresenter != null && mModel != null) {
                mPresenter.attachVM(this, mModel);
            }
        } catch (Exception e) {
            LogUtils.e("BaseFrameActivity", Log.getStackTraceString(e));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachVM();
        }
        super.onDestroy();
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        toShowToast(msg);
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
    public void onFail(int errCode, String errMsg) {
    }

    @Override
    public void onComplete() {
    }
}
