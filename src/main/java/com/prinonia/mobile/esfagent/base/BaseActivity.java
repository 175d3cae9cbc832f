/*
 * Base for the app's activities. onCreate sets the subclass layout, and the overridden
 * setContentView then runs initViews and afterViews, after which the status bar is coloured. It
 * reports resume and pause to FddAnalysis and passes clicks to GrowingIO's VdsAgent. It also
 * offers intent-extra, toast and network-check helpers and keeps one loading dialog that
 * toShowProgressMsg and toCloseProgressMsg share. On each touch down it hides the soft keyboard
 * when the touch lands outside the focused EditText.
 */
package com.prinonia.mobile.esfagent.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.quavanor.analysis.FddAnalysis;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.TranslucentBarUtil;
import com.prinonia.mobile.esfagent.widget.LoadingDataDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.reflect.Method;

/**
 * activity基类
 *
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    static String GROWINGIONAME = "com/prinonia/mobile/esfagent/base/BaseActivity";

    BaseActivity mContext;

    /**
     * The single loading dialog: it is created on the first toShowProgressMsg, reused while
     * showing, and dismissed in onDestroy so it does not outlive the window.
     */
    protected Dialog mProgressDialog;

    protected abstract int getLayoutId();

    public abstract void initViews();

    public abstract void afterViews();


    @Override
    protected void onResume() {
        super.onResume();
        FddAnalysis.onResume(this.getActivity(), "4");

    }

    @Override
    protected void onPause() {
        super.onPause();
        FddAnalysis.onPause(this.getActivity(), "4");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before setContentView runs, so initViews and afterViews can already use mContext.
        mContext = this;
        super.onCreate(savedInstanceState);
        // setContentView is overridden below, so this call also runs initViews and afterViews
        // before the bar colour is set.
        setContentView(getLayoutId());

        setBarColor();
    }

    protected void setBarColor() {
        AgentLog.e("aaa", "setBarColor");
        TranslucentBarUtil.setBarColor(this, ContextCompat.getColor(this, R.color.transparent_40));
    }

    /**
     * Every call with a layout id, including later ones from subclasses, runs initViews and
     * afterViews again on the new views.
     */
    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);

        initViews();
        afterViews();
    }

    @Override
    protected void onDestroy() {
        if(mProgressDialog != null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    protected <T extends View> T getView(int id) {
        return findViewById(id);
    }

    @Deprecated
    public <T> T getExtras(String key) {
        return AndroidUtils.getExtrasFromIntent(getIntent(), key);
    }

    /**
     * Returns bkvalue when the extra is absent or null.
     */
    public <T> T getExtras(String key, T bkvalue) {
        T ret = AndroidUtils.getExtrasFromIntent(getIntent(), key);

        if (ret == null) {
            return bkvalue;
        }

        return ret;
    }

    /**
     * 点击事件分发
     *
     * @param v
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
    }

    /**
     * Only checks connectivity and shows a toast when it is down; nothing else happens here either
     * way.
     */
    public void requestData(Object... datas) {
        boolean isNetOn = AndroidUtils.isNetworkValid(this);
        if (!isNetOn) {
            showToast("网络异常");
            return;
        }
    }

    public void runOnUiThreadSafety(Runnable r) {
        AndroidUtils.runOnUiThreadSafety(this, r);
    }

    public FragmentActivity getActivity() {
        return this;
    }

    public void showToast(final String msg) {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                AndroidUtils.showMsg(BaseActivity.this.getActivity(), msg);
            }
        });
    }

    public void showToastInCenter(final String msg) {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                AndroidUtils.showMsgInCenter(BaseActivity.this.getActivity(), msg);
            }
        });
    }

    public void showToast(final int msg) {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                AndroidUtils.showMsg(BaseActivity.this.getActivity(), getResources().getString(msg));
            }
        });
    }

    /**
     * Returns false and shows the toast when offline, so callers can stop early.
     */
    public boolean toCheckNetwork() {
        boolean isNetOn = AndroidUtils.isNetworkValid(this.getActivity());
        if (!isNetOn) {
            showToast("网络异常");
            return false;
        }
        return true;
    }

    /**
     * Returns early once finishing, leaving any showing dialog for onDestroy to dismiss.
     */
    public void toCloseProgressMsg(){
        if(this == null || isFinishing()){
            return;
        }
        if(mProgressDialog != null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
    }

    /**
     * Skips the call once the activity is finishing or, on API 17 and up where isDestroyed exists,
     * destroyed, because showing a dialog on a dead window throws.
     */
    public void toShowProgressMsg(String message) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            if(this == null || this.isDestroyed() || this.isFinishing()){
                return;
            }
        } else {
            if(this == null || this.isFinishing()){
                return;
            }
        }
        // If a dialog is already showing, only its text changes. A ProgressDialog is updated
        // directly; any other dialog goes through a public setMessage(String) found by reflection,
        // and failures are logged, not thrown.
        if(mProgressDialog != null && mProgressDialog.isShowing()){
            if(mProgressDialog instanceof  ProgressDialog){
                ((ProgressDialog) mProgressDialog).setMessage(message);
            }else {
                try {
                    Method setMessageMethod = mProgressDialog.getClass().getMethod("setMessage",String.class);
                    setMessageMethod.invoke(mProgressDialog,message);
                } catch (Exception e) {
                    AgentLog.e("","toShowProgressMsg:",e);
                }
            }
        }else {

            // getProgressDialog never returns null, so the new dialog is always a Dialog and is
            // handed to VdsAgent.showDialog.
            mProgressDialog = getProgressDialog(message);
            if(!(mProgressDialog instanceof Dialog)){

                mProgressDialog.show();
            }else {
                VdsAgent.showDialog(mProgressDialog);
            }
        }
    }


    /**
     * 获取模版对应的等待浮层
     *
     * @param message
     * @return
     */
    private Dialog getProgressDialog(String message) {
        LoadingDataDialog loadingDataDialog = new LoadingDataDialog(this, message);
        loadingDataDialog.setMessage(message);
        return loadingDataDialog;
    }

    // 隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Compares the event's x and y with the view's window bounds, edges excluded. For example, an
     * EditText at left 20, top 100, 300 wide and 50 high keeps the keyboard for a touch at (150,
     * 120) but hides it for (150, 160), since 160 is past bottom 150. Null or non-EditText focus
     * gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * First child of the content frame, which is the root of the layout passed to setContentView.
     */
    public View getContentView() {
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

}
