/*
 * Wires a presenter and model to the activity in the same way as BaseFrameActivity, but builds
 * directly on BaseAnalyticsActivity, so there is no title bar lookup. Both instances come from the
 * subclass's generic type arguments in onCreate and are attached only when a presenter was
 * created. The BaseView callbacks forward to the inherited toShow and toClose helpers.
 */
package com.quavanor.rent.base;

import android.content.Context;
import android.os.Bundle;

import com.quavanor.rent.iface.BaseModel;
import com.quavanor.rent.iface.BasePresenter;
import com.quavanor.rent.iface.BaseView;

/**
 * Description：带有mvp的抽象类
 */
public abstract class BaseFrameNoTitleActivity<P extends BasePresenter, M extends BaseModel> extends BaseAnalyticsActivity implements BaseView {

    public P mPresenter;
    public M mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //通过泛型参数反射创建 Presenter 和 Model
        mPresenter = TUtil.getT(this, 0);
        // Index 1 is the second type argument, M; index 0 above is P.
        mModel = TUtil.getT(this, 1);


        if (mPresenter != null && this instanceof BaseView) {

            mPresenter.attachVM(this, mModel); //将本类作为 BaseView 与 Model 一起绑定到 Presenter
        }
    }

    @Override
    protected void onDestroy() {

        if (mPresenter != null) {

            // A presenter is detached only if one was created in onCreate.
            mPresenter.detachVM();
        }

        super.onDestroy();
    }


    // 以下方法为了支持 BaseView 接口并注入到 Presenter
    @Override
    public void showToast(String message) {

        toShowToast(message);
    }

    @Override
    public void showProgressMsg(String message) {

        toShowProgressMsg(message);

    }

    @Override
    public void closeProgressMsg() {

        toCloseProgressMsg();
    }

    @Override
    public void showKeyboard() {

        toShowKeyboard();
    }

    @Override
    public void hideKeyboard() {

        toHideKeyboard();
    }

    /**
     * The presenter gets its context from here, so it is always this activity.
     */
    @Override
    public Context getMyContext() {

        return this;
    }


}
