/*
 * Fragment base that resolves its view model on first access from the fragment-scoped
 * ViewModelProviders, using the class supplied by getViewModelType, and caches the result.
 */
package com.quavanor.mobile.mvvmcomponent.fragment;

import android.arch.lifecycle.ViewModelProviders;

import com.quavanor.mobile.basecore.fragment.BaseFragment;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;

public abstract class BaseMvvmFragment<T extends BaseViewModel> extends BaseFragment {
    private T mViewModel;

    public abstract Class<T> getViewModelType();

    public T getViewModel() {
        if (mViewModel == null) {
            // getViewModelType must not return null here; the provider needs a concrete class to
            // create or look up the instance.
            mViewModel = ViewModelProviders.of(this).get(getViewModelType());
        }

        return mViewModel;
    }

}
