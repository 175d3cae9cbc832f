/*
 * Builds an activity's presenter and model by reflection in onCreate, from the subclass's first
 * and second generic type arguments via TUtil.getT, then attaches this activity and the model to
 * the presenter. onDestroy detaches the presenter before the parent teardown. The BaseView methods
 * forward to the helpers inherited through BaseTitleBarActivity, and getMyContext gives the
 * presenter this activity.
 */
package com.quavanor.rent.base;

import android.content.Context;
import android.os.Bundle;

import com.quavanor.rent.iface.BaseModel;
import com.quavanor.rent.iface.BasePresenter;
import com.quavanor.rent.iface.BaseView;

/**
 * Description：带有mvp 的抽象类
 */
public abstract class BaseFrameActivity<P extends BasePresenter, M extends BaseModel> extends BaseTitleBarActivity implements BaseView {

    public P mPresenter;
    public M mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //通过泛型参数反射创建 Presenter 和 Model
        mPresenter = TUtil.getT(this, 0);
        // Either field may be null when reflection fails, and then no attach happens.
        mModel = TUtil.getT(this, 1);


        if (mPresenter != null && this instanceof BaseView) {

            mPresenter.attachVM(this, mModel); //将本类作为 BaseView 与 Model 一起绑定到 Presenter
        }
    }


    @Override
    protected void onDestroy() {

        if (mPresenter != null) {

            // This runs before super.onDestroy, so the presenter is released while the activity is
            // still in its own teardown.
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
     * Empty hooks; BaseRecyclerActivity overrides both and calls super first.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onFail(int errorTag, String errorMsg) {

    }

    @Override
    public Context getMyContext() {

        return this;
    }


}
