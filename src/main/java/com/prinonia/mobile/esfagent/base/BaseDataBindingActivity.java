/*
 * Base for data-binding activities. setContentView inflates the layout and binds its root view. It
 * asks the subclass for a view model built from that binding and sets it as the layout variable
 * named by getBRId, then calls init. Apart from binding, it repeats BaseActivity's analytics
 * reporting, toast helpers, status-bar colour and single reusable loading dialog, without the
 * click, keyboard or extras helpers.
 */
package com.prinonia.mobile.esfagent.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.analysis.FddAnalysis;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.TranslucentBarUtil;
import com.prinonia.mobile.esfagent.widget.LoadingDataDialog;
import com.growingio.android.sdk.agent.VdsAgent;

import java.lang.reflect.Method;

public abstract class BaseDataBindingActivity<T extends BaseObservable> extends FragmentActivity {

    static String GROWINGIONAME = "com/prinonia/mobile/esfagent/base/BaseDataBindingActivity";
    /**
     * Null when getActivityViewModel returns null; in that case no binding variable is set.
     */
    public T mActivityVm;//ViewModel对象
    Dialog mProgressDialog;

    protected abstract int getLayoutId();

    protected abstract int getBRId();

    protected abstract T getActivityViewModel(ViewDataBinding binding);

    protected abstract void init();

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
        super.onCreate(savedInstanceState);
        // Binding and init happen inside setContentView, so init runs before setBarColor.
        setContentView(getLayoutId());

        //设置statusbar颜色
        setBarColor();
    }

    @Override
    protected void onDestroy() {
        if(mProgressDialog != null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Binds the already inflated root instead of inflating again, so the layout must be a
        // data-binding layout.
        ViewDataBinding binding = DataBindingUtil.bind(getContentView());
        mActivityVm = getActivityViewModel(binding);
        if (mActivityVm != null) {
            // getBRId must name a variable declared in the layout; otherwise setVariable returns
            // false and the view model is not attached.
            binding.setVariable(getBRId(), mActivityVm);
        }
        //初始化
        init();
    }

    /**
     * Returns early once finishing, or destroyed on API 17 and up. It updates the text of a dialog
     * that is already showing and creates a new one otherwise.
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
        if(mProgressDialog != null && mProgressDialog.isShowing()){
            if(mProgressDialog instanceof ProgressDialog){
                ((ProgressDialog) mProgressDialog).setMessage(message);
            }else {
                try {
                    // A dialog other than ProgressDialog gets its text through a public
                    // setMessage(String) found by reflection; a missing method is logged, not
                    // thrown.
                    Method setMessageMethod = mProgressDialog.getClass().getMethod("setMessage", String.class);
                    setMessageMethod.invoke(mProgressDialog, message);
                } catch (Exception e) {
                    AgentLog.e("","toShowProgressMsg:",e);
                }
            }
        }else {

            // A new dialog comes from getProgressDialog, which subclasses may override.
            mProgressDialog = getProgressDialog(message);
            if(!(mProgressDialog instanceof Dialog)){

                mProgressDialog.show();
            }else {
                VdsAgent.showDialog(mProgressDialog);
            }
        }
    }

    /**
     * Returns early once finishing, leaving any showing dialog for onDestroy to dismiss.
     */
    public void toCloseProgressMsg(){
        if(this == null || isFinishing()){
            return;
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Root view of the layout, the same view that setContentView binds.
     */
    public View getContentView() {
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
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
                AndroidUtils.showMsg(BaseDataBindingActivity.this.getActivity(), msg);
            }
        });
    }

    public void showToastInCenter(final String msg) {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                AndroidUtils.showMsgInCenter(BaseDataBindingActivity.this.getActivity(), msg);
            }
        });
    }

    public void showToast(final int msg) {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                AndroidUtils.showMsg(BaseDataBindingActivity.this.getActivity(), getResources().getString(msg));
            }
        });
    }

    /**
     * Protected so subclasses can supply another Dialog; one with a public setMessage(String)
     * still receives text updates from toShowProgressMsg.
     */
    protected Dialog getProgressDialog(String message) {
        LoadingDataDialog loadingDataDialog = new LoadingDataDialog(this, message);
        loadingDataDialog.setMessage(message);
        return loadingDataDialog;
    }

    /**
     * Uses the same translucent colour resource as BaseActivity.
     */
    protected void setBarColor() {

        TranslucentBarUtil.setBarColor(this, ContextCompat.getColor(this, R.color.transparent_40));
    }

}
