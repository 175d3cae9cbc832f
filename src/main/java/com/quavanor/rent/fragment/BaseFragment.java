/*
 * Base fragment that fixes the setup order in onViewCreated: ButterKnife binding, optional
 * EventBus registration, initExtras, analytics creation, then initViews, initEvent and
 * initViewsValue, which subclasses override. It implements BaseView by delegating to its own
 * helpers for toasts, the progress dialog, the keyboard and activity launches, and it routes UI
 * work through AndroidUtils with the host activity. Lifecycle callbacks report resume, pause and
 * visibility to VdsAgent and page start/end to MobclickAgent. Many helpers call getActivity(), so
 * they need an attached host.
 */
package com.quavanor.rent.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quavanor.rent.R;
import com.quavanor.rent.analytics.FddAnalytics;
import com.quavanor.rent.app.UserSpManager;
import com.quavanor.rent.base.BaseActivity;
import com.quavanor.rent.iface.BaseView;
import com.quavanor.rent.iface.InitInterface;
import com.quavanor.rent.utils.AndroidUtils;
import com.quavanor.rent.utils.InputTools;
import com.quavanor.rent.utils.LogUtils;
import com.quavanor.rent.widget.MaterialProgressDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 当使用 业务 Presenter 的时候，会在具体的fragment中注册和 反注册， 但是继承此 BaseFragment ，
 * 将不对presenter做任何处理
 */
@Instrumented
public class BaseFragment extends Fragment implements InitInterface, BaseView {

    static String GROWINGIONAME = "com/quavanor/rent/fragment/BaseFragment";
    /**
     * Static, so one handler is shared by every instance; postSafety posts through it.
     */
    protected static Handler mHandler = new Handler();
    /**
     * toShowProgressMsg reuses this dialog while it is showing and replaces it otherwise.
     * closeProgressDialog closes whatever it holds.
     */
    protected Dialog progressDialog;
    private View mContentView;
    private ViewGroup container;
    /**
     * Set in onViewCreated and used in onDestroyView, so the two calls must pair.
     */
    private Unbinder unbinder;
    /**
     * Created in onViewCreated; calling onEvent before that point hits a null field.
     */
    protected FddAnalytics fddAnalytics;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A fragment that still holds a view gets that view back instead of inflating again.
        View view = getView();
        if (view != null) {
            return view;
        }
        return onCreateViewInflate(inflater, container, savedInstanceState);
    }

    /**
     * The default inflates the getViewById() layout with no parent, so subclasses either override
     * this or return a real layout id.
     */
    protected View onCreateViewInflate(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
        return inflater.inflate(getViewById(), null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so that bound fields are set before any init hook runs.
        unbinder = ButterKnife.bind(this, view);
        // Off by default. A subclass turns it on by overriding isEventBusEnable, which must give
        // the same answer at register and unregister time.
        if (isEventBusEnable()) {
            EventBus.getDefault().register(this);
        }
        // initExtras runs before fddAnalytics is built, so calling onEvent from it would fail.
        initExtras();
        // getUserId is overridable and is read once here.
        fddAnalytics = new FddAnalytics(getActivity(),
                AndroidUtils.getPlatformNum(), AndroidUtils.getDeviceId(getActivity()), getUserId());
        // Views first, then listeners, then initial values.
        initViews();
        initEvent();
        initViewsValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound fields of this fragment.
        unbinder.unbind();
        if (isEventBusEnable()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (isEventBusEnable()) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected boolean isEventBusEnable() {
        return false;
    }

    protected long getUserId() {
        return UserSpManager.getInstance(getActivity()).getUserId();
    }

    /**
     * Returns null before onCreateView or after the view is gone.
     */
    public View findViewById(int id) {
        View view = getView();
        if (view != null) {
            return view.findViewById(id);
        }
        return null;

    }

    public void toShowToast(int strId) {
        final String text = getString(strId);
        toShowToast(text);
    }

    /**
     * Hands the toast to AndroidUtils.runOnUiThreadSafety together with the host activity.
     */
    public void toShowToast(final String text) {
        runOnUiThreadSafety(new Runnable() {
            public void run() {
                AndroidUtils.showMsg(getActivity(), text);
            }
        });
    }

    public void runOnUiThreadSafety(Runnable runnable) {
        AndroidUtils.runOnUiThreadSafety(getActivity(), runnable);
    }

    /**
     * Factory hook, used only when no dialog is showing; override it to change the dialog type.
     */
    protected Dialog getProgressDialog(String message) {
        MaterialProgressDialog progressDlg = new MaterialProgressDialog(getActivity());
        progressDlg.setMessage(message);
        return progressDlg;
    }

    public void toCloseProgressMsg() {

        runOnUiThreadSafety(new Runnable() {

            @Override
            public void run() {

                closeProgressDialog();
            }
        });
    }

    protected void closeProgressDialog() {
        AndroidUtils.clossDialog(progressDialog);
    }

    /**
     * While a dialog is showing, only its text changes. Otherwise a new dialog is built with
     * getProgressDialog and shown.
     */
    public void toShowProgressMsg(final String msg) {

        runOnUiThreadSafety(new Runnable() {

            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    // ProgressDialog has setMessage directly; other dialog types are tried by
                    // reflection.
                    if (progressDialog instanceof android.app.ProgressDialog) {
                        ((android.app.ProgressDialog) progressDialog).setMessage(msg);
                    } else {
                        try {
                            // getMethod finds only public methods, so a dialog without a public
                            // setMessage(String) throws here and the error is only logged.
                            progressDialog.getClass().getMethod("setMessage", String.class)
                                    .invoke(progressDialog, msg);
                        } catch (Exception e) {
                            LogUtils.logException(e);
                        }
                    }
                } else {
                    // The new dialog replaces the field, so later close calls reach it.
                    progressDialog = getProgressDialog(msg);
                    Dialog dialog = progressDialog;
                    if (!(dialog instanceof Dialog)) {
                        dialog.show();
                    } else {
                        VdsAgent.showDialog(dialog);
                    }
                }
            }
        });
    }

    protected void postSafety(Runnable runnable) {
        AndroidUtils.postSafety(mHandler, runnable);
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * Inflated without attaching (attachToRoot false) and kept for getContentView; this needs the
     * activity attached.
     */
    public void setContentView(final int resource) {
        mContentView = getActivity().getLayoutInflater().inflate(resource, container, false);
    }

    protected void openActivity(Class<? extends BaseActivity> pClass) {
        openActivity(pClass, null);
    }

    protected void openActivity(Class<? extends BaseActivity> pClass, Bundle pBundle) {
        Intent intent = new Intent(getActivity(), pClass);
        // Extras are copied only when a bundle is given.
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        if (!((Object) this instanceof Context)) {
            startActivity(intent);
        } else {
            VdsAgent.startActivity((Context) (Object) this, intent);
        }
    }

    protected void openActivityForResult(Class<? extends BaseActivity> pClass, Bundle pBundle,
                                         int requestCode) {
        Intent intent = new Intent(getActivity(), pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        // The result comes back to this fragment's onActivityResult with requestCode.
        startActivityForResult(intent, requestCode);
    }

    /**
     * Empty hooks. onViewCreated calls them in the order initExtras, initViews, initEvent,
     * initViewsValue.
     */
    @Override
    public void initViews() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initViewsValue() {

    }

    @Override
    public void initExtras() {

    }

    /**
     * Layout id for onCreateViewInflate; with the default 0 there is no layout to inflate.
     */
    @Override
    public int getViewById() {
        return 0;
    }

    protected void toHideKeyboard() {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                // The focused view may be null when nothing has focus, and it is passed on as is.
                InputTools.TimerHideKeyboard(getActivity().getCurrentFocus());
            }
        });
    }

    protected void toShowKeyboard() {
        showKeyboardAtView(getActivity().getCurrentFocus());
    }

    public void hideKeyboardForCurrentFocus() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // Hides from the focused window only when something has focus.
        if (getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void showKeyboardAtView(View pView) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not user-initiated, so the system may decline to show
        // the keyboard.
        imm.showSoftInput(pView, InputMethodManager.SHOW_IMPLICIT);
    }

    public void forceShowKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so if the keyboard is already up this call can
        // hide it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Three outcomes: false with no toast when detached, false with a network toast when
     * AndroidUtils reports no network, and true otherwise.
     */
    public boolean toCheckNetwork() {
        if (getActivity() == null) {
            return false;
        }
        if (!AndroidUtils.isNetworkValid(getActivity())) {
            toShowToast(R.string.tips_network_connect_failed);
            return false;
        }
        return true;
    }

    public boolean isNetworkValid() {
        return AndroidUtils.isNetworkValid(getActivity());
    }

    public void postNetworkSafety(Runnable runnable) {
        // When the check fails, the runnable is dropped rather than queued.
        if (toCheckNetwork()) {
            runOnUiThreadSafety(runnable);
        }
    }

    protected void onEvent(String pEventId) {
        fddAnalytics.onEvent(pEventId);
    }

    /**
     * No-op defaults that subclasses override to react to request results.
     */
    @Override
    public void onFail(int retCode, final String msg) {
    }

    @Override
    public void onComplete() {
    }

    /**
     * Each BaseView method here forwards to the matching to* helper.
     */
    @Override
    public void showToast(String text) {
        toShowToast(text);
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
    public void showKeyboard() {
        toShowKeyboard();
    }

    @Override
    public void hideKeyboard() {
        toHideKeyboard();
    }

    @Override
    public Context getMyContext() {
        return getActivity();
    }

    /**
     * Unchecked cast, so a wrong V fails with ClassCastException where the result is assigned.
     * This differs from getViewById() with no argument, which returns the layout id.
     */
    protected <V extends View> V getViewById(@IdRes int id) {
        return (V)findViewById(id);
    }

    public UserSpManager getSpManager() {
        // Uses the application context, unlike getUserId, which passes the activity.
        return UserSpManager.getInstance(getActivity().getApplicationContext());
    }

    @Override
    public void onResume() {
        // Page tracking uses the simple class name. onPause ends the page under the same name, so
        // start and end match.
        VdsAgent.onFragmentResume(this);
        super.onResume();
        //统计Fragment页面
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show/hide changes are forwarded to VdsAgent after the framework handles them.
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The user-visible hint is forwarded to VdsAgent in the same way.
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

}
