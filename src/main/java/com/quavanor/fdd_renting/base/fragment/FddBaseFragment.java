/*
 * Base fragment for the app's screens; subclasses give it a layout id and a presenter type and
 * model type as type arguments. onCreate links the fragment to a back-handling host activity and
 * builds and attaches the presenter and model. onCreateView inflates and binds the layout,
 * optionally registers with EventBus, and then runs the init hooks in a fixed order. onViewCreated
 * then applies optional status-bar handling and calls initEventAndData. On resume and pause the
 * fragment reports to GrowingIO and sets or clears itself as the host's selected fragment. The
 * progressDialog field is shared by the show and close methods, which both run through the
 * activity's UI thread.
 */
package com.quavanor.fdd_renting.base.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quavanor.fdd_renting.R;
import com.quavanor.fdd_renting.base.util.GenericUtil;
import com.quavanor.fdd_renting.base.util.SystemStatusManager;
import com.quavanor.mobile.util.AndroidUtils;
import com.quavanor.rent.iface.BaseModel;
import com.quavanor.rent.iface.BasePresenter;
import com.quavanor.rent.iface.BaseView;
import com.quavanor.rent.utils.LogUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;

/**
 * 底层父fragment
 */
@Instrumented
public abstract class FddBaseFragment <P extends BasePresenter,M extends BaseModel> extends Fragment {
    static String GROWINGIONAME = "com/quavanor/fdd_renting/base/fragment/FddBaseFragment";
    private static final String TAG = FddBaseFragment.class.getSimpleName();
    /**
     * Nothing in the lifecycle changes this flag; only the setter below writes it.
     */
    protected boolean isUserVisiable;
    /**
     * The one dialog that showProgressDialog reuses while it is showing and that
     * closeProgressDialog closes.
     */
    protected Dialog progressDialog;
    /**
     * Static, so postSafety posts every fragment's runnables to this one handler.
     */
    private static Handler hanlder = new Handler();
    protected Activity mActivity;
    protected Context mContext;
    private Unbinder unbinder;
    protected BackHandledInterface mBackHandledInterface;
    public TextView tvTitle;
    public TextView right;
    public ImageView iv_introduce;
    public ImageView title_search;



    /**
     * Filled by initPresenter and may stay null; onDestroy calls detachVM on it whenever it is
     * non-null.
     */
    public P mPresenter;
    public M mModel;

    public static int TYPE_ESF = 2;
    public static int TYPE_RENT = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a host that implements BackHandledInterface gets selected-fragment calls; otherwise
        // the field stays null and onResume and onPause skip it.
        if (getActivity() instanceof BackHandledInterface) {
            this.mBackHandledInterface = (BackHandledInterface) getActivity();
        }
        //初始化presenter:在onviewcreated之前做初始化
        initPresenter();
    }


    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);//growingIO
        super.onResume();
        if (mBackHandledInterface != null) {
            // Resume marks this fragment as the host's selected one, and pause sets the selection
            // back to null.
            mBackHandledInterface.setSelectedFragment(this);
        }
    }

    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);//growingIO
        super.onPause();
        if (mBackHandledInterface != null) {
            mBackHandledInterface.setSelectedFragment(null);
        }
    }

    /**
     * 初始化presenter
     */
    protected void initPresenter() {
        try {
            // The casts to P and M are unchecked because of erasure, so a wrong type fails only
            // where the field is later used; any exception thrown here is printed and leaves the
            // fields as they were.
            mPresenter =(P)GenericUtil.getT(this, BasePresenter.class);
            mModel=(M)GenericUtil.getT(this,BaseModel.class);
            // The presenter is attached only when both objects exist and this fragment implements
            // BaseView; otherwise mPresenter can be non-null but unattached.
            if (mPresenter != null && mModel!=null&& this instanceof BaseView) {
                mPresenter.attachVM(this,mModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachVM();
        }
        super.onDestroy();
    }



    @Override
    public void onAttach(Context context) {
        // The host context must be an Activity, or this cast throws ClassCastException.
        mActivity = (Activity) context;
        mContext = context;
        super.onAttach(context);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, so this relies on that method having run.
        unbinder.unbind();
        // Unregistering is guarded by the same isEventBusEnable check as registering, so an
        // override must give the same answer both times.
        if (isEventBusEnable()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获取布局文件id
     *
     * @return 布局文件ID
     */
    protected abstract int getFragmentLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view itself;
        // mView is kept for findViewById.
        mView = inflater.inflate(getFragmentLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        if (isEventBusEnable()) {
            EventBus.getDefault().register(this);
        }
        // ButterKnife has bound the views before these hooks run, in the order before, title,
        // values, events, after; all of them are empty by default.
        beforeInitView();
        initTitle();
        initViewValue();
        initViewEvent();
        afterInitView();
        return mView;
    }

    protected void initViewEvent() {
    }

    protected void initViewValue() {
    }
    protected void initTitle() {
    }

    View mView;

    protected void beforeInitView() {
    }

    protected void afterInitView() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has returned, so mView is set and the rooftop_view lookup
        // searches the real layout.
        initStatusBar(statusBarEnable());
        initEventAndData();
    }

    /**
     * 初始化事件和数据
     */
    protected void initEventAndData() {

    }


    protected View getFragmentView() {
        // Before onCreateView sets mView, each call inflates a fresh, unattached copy of the
        // layout, so views found then are not the ones on screen.
        return mView == null ? View.inflate(getActivity(), getFragmentLayoutId(), null) : mView;
    }

    /**
     * T is inferred at the call site and the cast is unchecked, so a wrong view type fails in the
     * caller.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View fragmentView = getFragmentView();
        if (fragmentView != null) {
            return (T) fragmentView.findViewById(id);
        }
        return null;
    }

    protected boolean statusBarEnable() {
        return false;
    }

    private void initStatusBar(boolean openSys) {
        if (openSys) {
            // Runs only when a subclass makes statusBarEnable return true; the layout is then
            // expected to contain rooftop_view.
            SystemStatusManager.handleSystemStatus(getActivity(), findViewById(R.id.rooftop_view));
        }
    }

    protected boolean isEventBusEnable() {
        return false;
    }

    public void runOnUiThreadSafety(Runnable run) {
        AndroidUtils.runOnUiThreadSafety(getActivity(), run);
    }

    protected Dialog getProgressDialog(String message) {

        // A new dialog is built on each call.
        Dialog progressDialog = new Dialog(getActivity(), R.style.rh_FddProgressDialog);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.rh_fdd_progress_dialog);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        Window window = progressDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = 0.7f;
        // The window is square, a third of the screen width on both sides; a 1080 px wide screen
        // gives a 360 by 360 window at 0.7 alpha.
        wl.width = dm.widthPixels / 3;
        wl.height = dm.widthPixels / 3;
        window.setAttributes(wl);
        progressDialog.setCanceledOnTouchOutside(false);
        // rh_fdd_progress_dialog must contain a TextView with id android.R.id.message, or msg is
        // null and setText throws.
        TextView msg = (TextView) progressDialog.findViewById(android.R.id.message);
        msg.setText(message);

        return progressDialog;
    }

    public void toCloseProgressMsg() {
        // Closing goes through the activity's UI thread, like showing.
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                closeProgressDialog();
            }
        });
    }

    protected void toShowProgressMsg(final String message) {
        // message is final so that the anonymous Runnable can capture it.
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                showProgressDialog(message);
            }
        });
    }

    protected void showProgressDialog(String message) {
        // Set only when a showing dialog is reused; otherwise a new dialog replaces the field.
        boolean oldDialog = false;
        // If a dialog is already showing, only its message is changed. For a type other than
        // ProgressDialog this needs an android.R.id.message text or a public setMessage(String), and
        // a failure is logged while the old text stays.
        if (progressDialog != null && progressDialog.isShowing()) {
            oldDialog = true;
            if (progressDialog instanceof ProgressDialog) {
                ((ProgressDialog) progressDialog).setMessage(message);
            } else {
                TextView messageView = (TextView) progressDialog.findViewById(android.R.id.message);
                if (messageView != null) {
                    messageView.setText(message);
                    return;
                }
                try {
                    Method m = progressDialog.getClass().getMethod("setMessage", String.class);
                    m.invoke(progressDialog, message);
                } catch (Exception e) {
                    LogUtils.logException(TAG, e);
                }
            }
        }
        if (!oldDialog) {
            // The earlier dialog, which is no longer showing, is dropped from the field and a
            // fresh one is built with the new message and shown.
            progressDialog = getProgressDialog(message);
            if (!(progressDialog instanceof Dialog)) {
                progressDialog.show();
            } else {
                VdsAgent.showDialog(progressDialog);
            }
        }

    }

    protected void closeProgressDialog() {
        // The field is not set to null here.
        AndroidUtils.clossDialog(progressDialog);
    }

    protected void postSafety(Runnable run) {
        AndroidUtils.postSafety(hanlder, run);
    }

    /**
     * Returns false by default, meaning the back press is not handled; subclasses may override it.
     */
    public boolean onBackPressed() {
        return false;
    }

    // 由容器Activity来实现这个接口
    public interface BackHandledInterface {
        /**
         * Receives this fragment from onResume and null from onPause.
         */
        void setSelectedFragment(FddBaseFragment selectedFragment);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);//growingIO
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Passes the hint on to GrowingIO; isUserVisiable is not updated here.
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    public boolean isUserVisiable() {
        return isUserVisiable;
    }

    public void setUserVisiable(boolean userVisiable) {
        isUserVisiable = userVisiable;
    }

}
