/*
 * Base fragment for data-binding screens: onCreateView inflates the subclass layout, makes the
 * window status bar transparent, binds the view, asks the subclass for a view model built from
 * that binding and stores it in the binding under the subclass's BR id, then calls init. The
 * lifecycle and visibility callbacks pass through to super and then report to VdsAgent.
 */
package com.prinonia.mobile.esfagent.base;

import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Instrumented
public abstract class BaseDataBindingFragment<T extends BaseObservable> extends Fragment {

    /**
     * Set from getFragmentViewModel before init runs, so init can use it.
     */
    public T mFragmentVm;
    ViewDataBinding mBinding;
    public View mContentView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View mView = inflater.inflate(getLayoutId(), container, false);
        AndroidUtils.setStatusBarTransparent(getActivity().getWindow());
        // getLayoutId must name a data-binding layout so that bind yields the binding used on the
        // next two lines.
        this.mBinding = DataBindingUtil.bind(mView);
        this.mFragmentVm = this.getFragmentViewModel(mBinding);
        mBinding.setVariable(this.getBRId(), this.mFragmentVm);
        this.mContentView = mView;
        // Runs last, after mBinding, mFragmentVm and mContentView are all set.
        init();
        return mView;
    }
    /**
     * 获取该Fragment的ViewModel
     *
     * @return 该Fragment的ViewModel
     */
    protected abstract T getFragmentViewModel(ViewDataBinding mViewDataBinding);

    /**
     * 获取BR的ID
     *
     * @return BR的ID
     */
    protected abstract int getBRId();

    /**
     * 获取布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化
     */
    protected abstract void init();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
