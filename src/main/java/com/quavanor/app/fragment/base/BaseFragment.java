/*
 * Base fragment that keeps one inflated root view for its whole life and reattaches it each time
 * the view is recreated. onCreate runs initParams before any view exists; onViewCreated applies
 * the status bar padding, runs initViews once for the kept root and initData every time. It also
 * offers helpers for UI-thread posting, network checks that toast when offline, typed view lookup,
 * and reads of the current user, token and agent id through the activity's AppContext, restarting
 * the app when no activity is attached.
 */
package com.quavanor.app.fragment.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.quavanor.app.AppContext;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.model.User;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.SystemStatusManager;
import com.quavanor.mobile.activity.BaseFragmentActivity;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.AndroidUtils;
import com.quavanor.mobile.util.AssertUtils;

public class BaseFragment extends Fragment {

    private static final String TAG = BaseFragment.class.getSimpleName();

    LayoutInflater layoutInflater;

    /**
     * When false, runIfConnected skips its work even with a network.
     */
    protected boolean dataEnabled = true;

    /**
     * 结果码为RESULT_OK(-1)时返回true
     */
    public boolean isResultOk(int result) {
        return result == Activity.RESULT_OK;
    }

    public void initData() {

    }

    /**
     * 取消注册 广播接收者
     */
    protected void unregisterReceiver2(BroadcastReceiver receiver) {
        getActivity().unregisterReceiver(receiver);
    }

    /**
     * 注册 广播接收者
     */
    protected void registerReceiver2(BroadcastReceiver receiver, IntentFilter filter) {
        getActivity().registerReceiver(receiver, filter);
    }


    @SuppressWarnings("unchecked")
    protected <T extends View> T requireView(int id) {
        View view = findView(id);
        // Unlike findView, a missing id fails the assertion instead of returning null.
        AssertUtils.notNull(view, "找不到id对应的view.");
        return (T) view;
    }

    public int getLayoutId() {
        return 0;
    }

    /**
     * Survives onDestroyView, so a fragment coming back from the back stack shows the same views
     * without inflating again.
     */
    private View rootView = null;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /** initViews ran for the kept root view. */
    private boolean viewsInitialized;

    public void initViews() {

    }

    public void initParams() {

    }

    public void applyStatusBarPadding() {
        SystemStatusManager.fitStatusBarView(getActivity(), findView(R.id.rooftop_view));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // State is being restored without an attached activity: the app is relaunched and the
            // process exits instead of continuing.
            if (getActivity() == null) {
                restartApp();
                System.exit(0);
                return;
            }
            restoreState(savedInstanceState);
        }
        // Runs before super.onCreate and before any view exists; initViews runs once the view
        // exists (onViewCreated), since the subclasses look their views up there.
        initParams();
        super.onCreate(savedInstanceState);
    }


    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        if (rootView != null) {
            // The kept root may still belong to the previous container; it must be detached before
            // the framework adds it again, since adding a view that already has a parent throws.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeViewInLayout(rootView);
            }
        } else {
            // Inflated without a parent, so the layout root's layout params are not applied here.
            rootView = inflater.inflate(getLayoutId(), null);
            if (rootView != null)
                rootView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
        }
        if (null != rootView) {
            // The listener is added on every onCreateView and removed in onDestroyView, so
            // onLayoutReady runs on each global layout pass, not once.
            if (layoutListener == null) {
                layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        onLayoutReady();
                    }
                };
            }
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        } else {
            // Only reached when no root view was inflated; the framework default is used then.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (rootView != null && layoutListener != null) {
            rootView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before initViews on every view creation; BaseListFragment overrides it to set up
        // its list.
        applyStatusBarPadding();
        // initViews runs once per kept root view while initData runs on each onViewCreated, so
        // initData must tolerate repeat calls.
        if (!viewsInitialized) {
            viewsInitialized = true;
            initViews();
        }
        initData();
    }

    public void runIfConnected(final Runnable func) {
        if (checkNetwork()) {
            if (isDataEnabled()) {
                // checkNetwork already shows a toast when offline; with data disabled nothing
                // happens, silently.
                runOnUiThread2(func);
            }
        }
    }

    @Override
    public Context getContext() {
        // Answers the activity, so it is null once the fragment is detached.
        return getActivity();
    }

    public void runOnUiThread2(final Runnable func) {
        AndroidUtils.runOnUiThread(getActivity(), func);
    }

    public void runOnUi(Runnable runnable) {
        runOnUiThread2(runnable);
    }

    public void setDataEnabled(boolean data) {
        this.dataEnabled = data;
    }

    public boolean isDataEnabled() {
        return dataEnabled;
    }

    public boolean checkNetwork() {
        boolean connected = false;
        // A detached fragment answers false without a toast.
        if (getActivity() != null) {
            if (!AndroidUtils.isNetworkAvailable(getActivity())) {
                showToast("当前网络不可用");
            } else {
                connected = true;
            }
        }
        return connected;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        View view = getView();
        return view != null ? (T) view.findViewById(id) : null;
    }

    public void onLayoutReady() {
    }

    public void showToast(final String msg) {
        runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                AndroidUtils.showToast(getActivity(), msg);
            }
        });
    }

    public BaseFragmentActivity getBaseActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseFragmentActivity) {
            return (BaseFragmentActivity) activity;
        }
        return null;
    }

    protected void restartApp() {
        Intent intent = AppContext.getInstance().getPackageManager().getLaunchIntentForPackage(AppContext.getInstance().getPackageName());
        // NEW_TASK with CLEAR_TASK starts the launch activity on a fresh task, then the current
        // process is ended.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AppContext.getInstance().startActivity(intent);
        System.exit(0);
    }

    public AppContext getAppContext() {
        if (getActivity() == null) {
            // restartApp exits the process, so the cast below is only reached with an attached
            // activity.
            restartApp();
        }
        return (AppContext) getActivity().getApplication();
    }

    public User getCurrentUser() {
        return getAppContext() != null ? getAppContext().getCurrentUser() : null;
    }

    public LayoutInflater getInflater() {
        return getActivity().getLayoutInflater();
    }

    public String getUserToken() {
        return getAppContext().getToken();
    }

    public Long getCacheKeyId() {
        // The agent id also prefixes BaseCacheFragment's cache keys.
        return getAppContext().getAgentId();
    }

    public boolean isUserLoggedIn() {
        // Logged in means only that AppContext has a current user.
        return getCurrentUser() != null;
    }

    public boolean isLoggedIn() {
        return isUserLoggedIn();
    }

    public boolean isAutoLogin() {
        return UserSpManager.getInstance(getActivity()).isAutoLogin();
    }

    public Long getUserId() {
        Long id;
        try {
            id = getCurrentUser().serverId;
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
            // Any failure, such as having no current user, yields null instead of throwing.
            id = null;
        }
        return id;
    }

    public boolean isNetworkConnected() {
        return AndroidUtils.isNetworkAvailable(getActivity());
    }

    public boolean isNetworkAvailable() {
        return isNetworkConnected();
    }


    /**
     * Reads the host activity's cache when it is a BaseFragmentActivity; any other host gives
     * null.
     */
    public <T> T getActivityData(String key) {
        BaseFragmentActivity activity = getBaseActivity();
        if (activity != null) {
            return (T) activity.getCache(key);
        }
        return null;
    }
}
