/*
 * Base support fragment that inflates its root view once and reuses it on later onCreateView
 * calls, runs initViews and then afterViews once the view exists, and wraps host-activity helpers
 * for broadcasts, network checks, toasts and UI-thread posting. User, session and city data come
 * from the application context. If the fragment is recreated from saved state with no activity
 * attached, it relaunches the app and exits the process. Visibility and lifecycle callbacks are
 * forwarded to the VdsAgent analytics SDK.
 */
package com.prinonia.agent.xf.ui.base.fragment;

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

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.model.User;
import com.quavanor.mobile.activity.BaseFragmentActivity;
import com.quavanor.mobile.util.AndroidUtils;
import com.quavanor.mobile.util.AssertUtils;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Instrumented
public class BaseFragment extends Fragment {
    static String GROWINGIONAME = "com/prinonia/agent/xf/ui/base/fragment/BaseFragment";
    private static final String TAG = BaseFragment.class.getSimpleName();

    /**
     * Read through toCheckData(); postNetworkSafety and the list loads in subclasses go ahead only
     * while this is true.
     */
    protected boolean checkData = true;
    /**
     * Holds the root view across onCreateView calls, so the same view objects and their state are
     * returned again.
     */
    private View bRootView = null;

    /**
     * 注销广播
     *
     * @param receiver
     */
    protected void unregisterReceiver(BroadcastReceiver receiver) {
        // Must be called while the fragment is attached, because getActivity() is null otherwise.
        getActivity().unregisterReceiver(receiver);
    }

    /**
     * 注册广播
     *
     * @param receiver
     * @param intentFilter
     */
    protected void registerReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        getActivity().registerReceiver(receiver, intentFilter);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewByIdExist(int id) {
        // The result goes to AssertUtils.notNull with a message, so a missing id is reported there
        // instead of being silently returned as null.
        View rv = findViewById(id);
        AssertUtils.notNull(rv, "找不到id对应的view.");
        return (T) rv;
    }

    public void initViews() {
        // 沉浸式状态栏
        SystemStatusManager.handleSystemStatus(getActivity(), BaseFragment.this.findViewById(R.id.rooftop_view));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 宿主Activity被销毁后重建时getActivity()为空，则重启应用
        if (savedInstanceState != null) {
            if (getActivity() == null) {
                reStartApp();
                System.exit(0);
                return;
            } else {
                onRestoreInstanceState(savedInstanceState);
            }
        }

        // These hooks run before super.onCreate. On the restore path, onRestoreInstanceState has
        // already run before them.
        initInject();
        initExtras();

        super.onCreate(savedInstanceState);
    }

    /**
     * Holds the inflater from the most recent onCreateView call.
     */
    LayoutInflater mInflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        // A cached root is detached from its previous parent so it can be returned again, because
        // a View can have only one parent.
        if (bRootView != null) {
            ViewGroup parent = (ViewGroup) bRootView.getParent();
            if (parent != null) {
                parent.removeViewInLayout(bRootView);
            }
        } else {
            // Inflating with a null parent means the XML root's layout params are not resolved
            // against the container.
            bRootView = mInflater.inflate(getLayoutId(), null);
            if (bRootView != null) {
                // Consuming every touch stops events from passing through this root to views
                // underneath it.
                bRootView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
            }
        }
        // 获取展示控件的XY值
        if (bRootView != null) {
            // A listener is added on every onCreateView call, so getViewAndChildViewXY runs on
            // each layout pass of the tree.
            bRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewAndChildViewXY();
                }
            });
            return bRootView;
        }
        // Reached only when inflation gave no view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void afterViews() {
    }

    public void getViewAndChildViewXY() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews always runs before afterViews, so subclasses can rely on views being set up
        // inside afterViews.
        initViews();
        afterViews();
    }

    /**
     * 判断网络是否连接再做的修改UI操作
     *
     * @param runnable
     * @return void
     * @Title: postNetworkSafety
     */
    public void postNetworkSafety(Runnable runnable) {
        // The network check shows a toast when the device is offline. The runnable runs only if
        // both checks pass.
        if (toCheckNetwork() && toCheckData()) {
            runOnUiThreadSafety(runnable);
        }
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is detached.
        return getActivity();
    }

    /**
     * 判断fragment是否还在，如果在再做修改UI操作
     *
     * @param runnable
     * @return void
     */
    public void runOnUiThreadSafety(Runnable runnable) {
        AndroidUtils.runOnUiThreadSafety(getActivity(), runnable);
    }

    public void initInject() {

    }

    public void initExtras() {
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    }



    /**
     * 不用数据校验，空线程校验强制有网络
     */
    public void setToCheckData(boolean checkData) {
        this.checkData = checkData;
    }

    /**
     * 子线程是否需要判断数据
     *
     * @return
     */
    public boolean toCheckData() {
        return checkData;
    }

    /**
     * 判断网络是否连接,子线程判断数据依赖于网络
     *
     * @return boolean
     */
    public boolean toCheckNetwork() {
        // When detached, this returns false without a toast. The toast appears only when an
        // activity exists but the network is down.
        if (getActivity() == null) {
            return false;
        }
        if (!AndroidUtils.isNetworkValid(getActivity())) {
            toShowToast("当前网络不可用");
            return false;
        }
        return true;
    }

    public View findViewById(int id) {
        View view = getView();
        if (view != null) {
            return view.findViewById(id);
        } else {
            return null;
        }
    }

    public void toShowToast(final String msg) {
        // The toast goes through runOnUiThreadSafety, so this method can be called from background
        // threads.
        runOnUiThreadSafety(new Runnable() {
            public void run() {
                AndroidUtils.showMsg(getActivity(), msg);
            }
        });
    }

    /**
     * 宿主activity为BaseFragmentActivity时返回它，否则返回null
     *
     * @return BaseFragmentActivity
     */
    public BaseFragmentActivity getFragmentActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseFragmentActivity) {
            return (BaseFragmentActivity) activity;
        }
        return null;
    }

    protected void reStartApp() {
        Intent it = AppXfContext.get().getPackageManager().getLaunchIntentForPackage(AppXfContext.get().getPackageName());
        // NEW_TASK together with CLEAR_TASK replaces the existing task with a fresh launch before
        // the process exits.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        VdsAgent.startActivity((Context) AppXfContext.get(),it);
        System.exit(0);
    }

    public User getCurrentUser() {
        if (AppXfContext.getInstance() != null) {
            return AppXfContext.getInstance().getCurrentUser();
        } else {
            return null;
        }
    }

    /**
     * 得到用户的SessionKey
     *
     * @return String
     * @Title: getSessionKey
     */
    public String getSessionKey() {
        return AppXfContext.getInstance().getSessionKey();
    }

    /**
     * 返回用户id
     *
     * @return Long
     */
    public Long getUserId() {
        return AppXfContext.getInstance().getUserId();
    }

    /**
     * 是否已经登录
     *
     * @return
     */
    public boolean isLogined() {
        // Logged in simply means getCurrentUser() returned a non-null user.
        return getCurrentUser() == null ? false : true;
    }

    /***
     * 监测当前用户是否有店编码
     */
    public boolean isHasStoreCode() {
        UserSpManager userSpManager = UserSpManager.getInstance(getActivity());
        return userSpManager.isHasStroreId();
    }

    public Long getUserCityId() {
        try {
            // With no context instance or no user, getCurrentUser() is null and the dereference
            // throws. The exception is logged and the fixed id 121 is returned instead.
            return getCurrentUser().cityId;
        } catch (Exception ex) {
            LogUtils.e(TAG, Log.getStackTraceString(ex));
        }
        return 121L;
    }

    public boolean isNetworkValid() {
        return AndroidUtils.isNetworkValid(getActivity());
    }

    /**
     * 根据key值获取缓存的 Object
     *
     * @param key
     * @return Object
     */
    @SuppressWarnings("unchecked")
    public <T> T getCache(String key) {
        // Delegates to the host's cache and returns null when the host is not a
        // BaseFragmentActivity.
        BaseFragmentActivity activity = getFragmentActivity();
        if (activity != null) {
            return activity.getCache(key);
        }
        return null;
    }

    /**
     * Returns 0 by default; onCreateView inflates whatever layout id subclasses return here.
     */
    public int getLayoutId() {
        return 0;
    }

    public boolean isResultOK(int resultCode) {
        return resultCode == Activity.RESULT_OK;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This and the next three overrides call super first, then report the same event to
        // VdsAgent.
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
