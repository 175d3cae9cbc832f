/*
 * Base fragment that keeps its host when the host is a BaseActivity and closes that host's loading
 * dialog on creation. Once the activity is created, it records its own tag on a
 * BaseFragmentActivity host. Hidden, pause, resume and user-visible-hint changes are passed to the
 * GrowingIO VdsAgent after the superclass call. Subclasses must supply getFragmentTag.
 */
package com.quavanor.mobile.basecore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.quavanor.mobile.basecore.activity.BaseActivity;
import com.quavanor.mobile.basecore.activity.BaseFragmentActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Instrumented
public abstract class BaseFragment extends Fragment {
    static String GROWINGIONAME = "com/quavanor/mobile/basecore/fragment/BaseFragment";
    protected boolean mIsFirst = false;
    /**
     * Null when the host is not a BaseActivity, and null again after onDetach, so callers of
     * getBaseActivity must check for null.
     */
    private BaseActivity mBaseActivity;

    @Override
    public void onAttach(Context context) {
        if (context instanceof BaseActivity)
            mBaseActivity = (BaseActivity) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on every onCreate, including recreation from saved state, and never cleared in this
        // class.
        mIsFirst = true;
        if (getBaseActivity() != null)
            getBaseActivity().dismissLoadingDialog();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host's tag ends up naming whichever fragment last reached onActivityCreated.
        if (mBaseActivity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) mBaseActivity).currentFragmentTag = getFragmentTag();
        }
    }

    public BaseActivity getBaseActivity() {
        return mBaseActivity;
    }

    public abstract String getFragmentTag();

    @Override
    public void onDetach() {
        mBaseActivity = null;
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this,hidden);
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
        VdsAgent.setFragmentUserVisibleHint(this,isVisibleToUser);
    }
}
