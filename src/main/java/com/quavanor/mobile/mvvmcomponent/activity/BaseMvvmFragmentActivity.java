package com.quavanor.mobile.mvvmcomponent.activity;

import android.arch.lifecycle.ViewModelProviders;

import com.quavanor.mobile.basecore.activity.BaseFragmentActivity;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;

public abstract class BaseMvvmFragmentActivity<T extends BaseViewModel> extends BaseFragmentActivity {
    private T mViewModel;

    public abstract Class<T> getViewModelType();

    /** Resolved on first call and cached; the same instance survives configuration changes. */
    public T getViewModel() {
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(this).get(getViewModelType());
        }
        return mViewModel;
    }
}
