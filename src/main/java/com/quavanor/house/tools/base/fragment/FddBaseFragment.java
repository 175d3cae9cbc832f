/*
 * Base support Fragment that joins MVP presenter setup, ButterKnife view binding, optional
 * EventBus registration, VdsAgent lifecycle calls and progress-dialog and toast helpers. onCreate
 * resolves the presenter and model from the subclass's type arguments and attaches them, and
 * onDestroy detaches them. onCreateView inflates getFragmentLayoutId, binds views, registers with
 * EventBus when enabled, then calls beforeInitView, initTitle, initViewValue, initViewEvent and
 * afterInitView in that order. onViewCreated then applies the status bar and calls
 * initEventAndData. onDestroyView unbinds, closes the dialog and unregisters, and an activity
 * implementing BackHandledInterface is told which fragment is resumed.
 */
package com.quavanor.house.tools.base.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.model.User;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.base.net.BaseRequestModel;
import com.quavanor.house.tools.base.net.BaseRequestPresent;
import com.quavanor.house.tools.base.net.BaseRequestView;
import com.quavanor.house.tools.base.util.GenericUtil;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;

/**
 * fragment基类，带有MVP机制，继承后，在initValiew 等方法中编写初始化代码，这样方便统一控制
 */

@Instrumented
public abstract class FddBaseFragment<P extends BaseRequestPresent, M extends BaseRequestModel> extends Fragment {

    private static final String TAG = "FddBaseFragment";
    /**
     * initPresenter sets this field and mModel. Both stay null if the type arguments can't be
     * resolved or an exception occurs.
     */
    public P mPresenter; //presenter
    public M mModel; //model

    protected Context mContext;
    protected Activity mActivity;
    View mView;
    /**
     * Only setUserVisiable changes this field; setUserVisibleHint here leaves it alone.
     */
    protected boolean isUserVisiable; //当前页面是否可见

    /**
     * These bindings are optional, so a layout without one of these ids leaves that field null.
     */
    @Nullable
    @BindView(R.id.iv_introduce)
    public ImageView iv_introduce;

    /**
     * 左上角的标题
     */
    @Nullable
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    /**
     * 右上角的文字描述
     */
    @Nullable
    @BindView(R.id.right)
    public TextView right;
    /**
     * 右上角的搜索图标
     */
    @Nullable
    @BindView(R.id.title_search)
    public ImageView title_search;

    /**
     * It is set in onCreateView and used in onDestroyView, so a view must have been created before
     * it is destroyed.
     */
    private Unbinder unbinder;
    //当前页面的进度框
    protected Dialog progressDialog;
    /**
     * A single static handler is shared by every instance, and postSafety posts through it.
     */
    private static Handler hanlder = new Handler();
    /**
     * 二手房的日志类型
     */
    public static int TYPE_ESF = 2;
    /**
     * 租房的日志类型
     */
    public static int TYPE_RENT = 3;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity does not implement BackHandledInterface, mBackHandledInterface stays
        // null and the resume and pause notifications are skipped.
        if (getActivity() instanceof BackHandledInterface) {
            this.mBackHandledInterface = (BackHandledInterface) getActivity();
        }
        // This runs in onCreate, before onCreateView, so the init hooks can already use
        // mPresenter.
        initPresenter();
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();

        // The fragment is set as selected on resume and cleared on pause, so the activity holds
        // only the fragment currently resumed.
        if (mBackHandledInterface != null) {
            mBackHandledInterface.setSelectedFragment(FddBaseFragment.this);
        }
    }

    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        super.onPause();

        if (mBackHandledInterface != null) {
            mBackHandledInterface.setSelectedFragment(null);
        }
    }

    /**
     * 初始化presenter，只有是BaseRequestView 的子类，并且实现泛型参数，就可以实现init
     */
    protected void initPresenter() {
        try {
            mPresenter = (P) GenericUtil.getT(this, BaseRequestPresent.class);
            mModel = (M) GenericUtil.getT(this, BaseRequestModel.class);
            // The presenter is attached only when both instances resolved and this fragment
            // implements BaseRequestView. Any exception is printed and initialization goes on
            // without one.
            if (mPresenter != null && mModel != null && this instanceof BaseRequestView) {
                mPresenter.attachVM(this, mModel);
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
        // This cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity.
        mActivity = (Activity) context;
        mContext = context;
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound fields and throws if it has already run, so each onCreateView
        // bind is paired with exactly one unbind.
        unbinder.unbind();
        closeProgressDialog();
        // Unregistering depends on isEventBusEnable, so it must return the same value here as it
        // did at registration in onCreateView.
        if (isEventBusEnable()) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * 是否需要加入eventbus支持
     *
     * @return
     */
    protected boolean isEventBusEnable() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container supplies layout params only; attachToRoot is false, so the fragment
        // manager adds the view.
        mView = inflater.inflate(getFragmentLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        if (isEventBusEnable()) {
            EventBus.getDefault().register(this);
        }
        // The hooks run after binding and registration, so the bound fields are set when they run
        // (the optional ones stay null when absent from the layout).
        beforeInitView();
        initTitle();//初始化标题模块
        initViewValue();//初始化view中的变量
        initViewEvent();//初始化view点击事件
        afterInitView();
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has returned, so the status bar setup and initEventAndData
        // see a fully initialized view.
        initStatusBar(statusBarEnable());//设置透明状态栏
        initEventAndData();//初始化事件和数据
    }

    /**
     * 获取 view 用于 findViewById使用
     *
     * @return
     */
    protected View getFragmentView() {
        // Before onCreateView sets mView, each call inflates a new, detached view, so views found
        // through it are not the ones on screen.
        return mView == null ? View.inflate(getActivity(), getFragmentLayoutId(), null) : mView;
    }


    public <T extends View> T findViewById(int id) {
        View view = getFragmentView();
        if (view != null) {
            // The cast is unchecked, so a wrong type throws ClassCastException where the caller
            // assigns the result.
            return (T) view.findViewById(id);
        }
        return null;
    }

    /**
     * 在转换成同性房源，选择城市后，可以使用此方法获取到用户选择的城市id
     *
     * @return
     */
    protected Integer getCurrentCityId() {
        // 121 is returned when no user is logged in, when the stored id is 0 or negative, or when
        // reading it throws.
        int def = 121; //默认城市id
        if (!isLogined()) {
            return def;
        }
        try {
            int num = (int) UserSpManager.getInstance(getActivity()).getGlobalCityId();
            Log.e("BaseManager", "" + num);
            if (num > 0) {
                return num;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        return def;
    }


    /**
     * 用户是否登录过
     *
     * @return
     */
    protected boolean isLogined() {
        return getCurrentUser() != null;
    }

    /**
     * 获取的当前登录的账户
     */
    protected User getCurrentUser() {
        // It returns null when getAppContext returns null.
        return getAppContext() != null ? getAppContext().getCurrentUser() : null;
    }

    /**
     * 获取经纪人的id
     */
    public Long getAgentId() {
        try {
            // Any exception is logged and null is returned instead of an id.
            return getAppContext().getUserId_2();
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
            return null;
        }
    }

    /**
     * 获取MyXfContext
     */
    public MyXfContext getAppContext() {
        // With no activity, reStartApp ends in System.exit, so the cast below runs only when an
        // activity is attached.
        if (getActivity() == null) {
            reStartApp();
        }
        return (MyXfContext) getActivity().getApplication();
    }

    protected void reStartApp() {
        // The launch intent is started with NEW_TASK and CLEAR_TASK, replacing the current task,
        // and then the process is terminated.
        Intent intent = MyXfContext.get().getPackageManager().getLaunchIntentForPackage(MyXfContext.get().getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        VdsAgent.startActivity((Context) (Object) MyXfContext.get(), intent);
        System.exit(0);
    }


    private void initStatusBar(boolean enable) {
        if (enable) {
            // rooftop_view is looked up through findViewById, so before onCreateView it comes from
            // a detached, freshly inflated view.
            SystemStatusManager.handleSystemStatus(getActivity(), findViewById(R.id.rooftop_view));
        }
    }

    /**
     * 获取layoutId
     *
     * @return
     */
    protected abstract
    @LayoutRes
    int getFragmentLayoutId();

    /**
     * 在initView 之前需要执行操作
     */
    protected void beforeInitView() {
    }


    /*
      初始化标题模块
      */
    protected void initTitle() {
    }

    /**
     * 子类中在onCreateView 中初始化View
     */
    protected void initViewValue() {
    }

    /**
     * 子类中调用 initViewValue 方法后调用此方法，初始化View时间，填充View数据
     */
    protected void initViewEvent() {
    }

    /**
     * 在上面三个模块后执行代码
     */
    protected void afterInitView() {
    }


    /**
     * 子类中初始化事件，填充 View 值
     */
    protected void initEventAndData() {
    }

    /**
     * 用于利用decro view 设置不同的标题蓝颜色
     *
     * @return
     */
    protected boolean statusBarEnable() {
        // Returning false by default leaves the status bar untouched.
        return false;
    }

    /**********************************************************************************
     * 用于和Activity Fragment 的交互
     **********************************************************************************/


    protected BackHandledInterface mBackHandledInterface;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This forwards the hidden state to VdsAgent after the framework call.
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    /**
     * 显示进度条
     *
     * @param msg
     */
    public void showProgressMsg(String msg) {
        toShowProgressMsg(msg);
    }

    /**
     * 关闭进度条
     */
    public void closeProgressMsg() {
        toCloseProgressMsg();
    }

    /**
     * 获取activity
     *
     * @return
     */
    public Context getMyContext() {
        return getActivity();
    }

    /**
     * 显示toast
     *
     * @param msg
     */
    public void showToast(String msg) {
        toShowToast(msg);
    }

    /**
     * 立马显示toast ，不管当前在那个线程中，都可以吐司
     *
     * @param msg
     */
    public void toShowToast(final String msg) {

        // The toast is shown on the UI thread, so it can be requested from any thread.
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                AndroidUtils.showMsg(getActivity(), msg);
            }
        });
    }

    /**
     * 免崩溃 UI 线程中执行
     *
     * @param run
     */
    public void runOnUiThreadSafety(Runnable run) {
        AndroidUtils.runOnUiThreadSafety(getActivity(), run);
    }

    /**
     * 获取进度框
     *
     * @param msg 进度条显示的内容
     */
    protected Dialog getProgressDialog(String msg) {
        Dialog dialog = new Dialog(getActivity(), R.style.FddProgressDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The fdd_progress_dialog layout must contain a TextView with id android.R.id.message, or
        // setText below throws NullPointerException.
        dialog.setContentView(R.layout.fdd_progress_dialog);
        DisplayMetrics d = getResources().getDisplayMetrics();
        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.alpha = 0.7f;
        // The dialog is a square a third of the screen width at 70% opacity; for example, a 1080
        // px wide screen gives 360 by 360.
        lp.width = d.widthPixels / 3;
        lp.height = lp.width;
        win.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        message.setText(msg);
        return dialog;
    }

    /**
     * 在子线程中立即关闭掉进度框
     */
    public void toCloseProgressMsg() {
        // Closing goes through runOnUiThreadSafety, so it may be requested from a background
        // thread.
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                closeProgressDialog();
            }
        });
    }

    /**
     * 立即显示弹出框
     *
     * @param msg
     */
    protected void toShowProgressMsg(final String msg) {
        // Showing also goes through runOnUiThreadSafety, so it may be requested from a background
        // thread.
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                showProgressDialog(msg);
            }
        });
    }

    /**
     * 显示进度框
     *
     * @param msg 进度条显示的内容
     */
    protected void showProgressDialog(String msg) {
        // While a dialog is showing, only its text is updated, so repeated calls do not stack
        // dialogs. A Dialog with neither an android.R.id.message text nor setMessage(String) logs
        // the reflection error and keeps its old text.
        if (progressDialog != null && progressDialog.isShowing()) {
            if (progressDialog instanceof ProgressDialog) {
                ((ProgressDialog) progressDialog).setMessage(msg);
            } else {
                TextView messageView = (TextView) progressDialog.findViewById(android.R.id.message);
                if (messageView != null) {
                    messageView.setText(msg);
                    return;
                }
                try {
                    // The public setMessage(String) method is looked up on the runtime class of
                    // the dialog.
                    Method method = progressDialog.getClass().getMethod("setMessage", new Class[]{String.class});
                    method.invoke(progressDialog, msg);
                } catch (Exception e) {
                    LogUtils.e(TAG, Log.getStackTraceString(e));
                }

            }
            return;
        }
        progressDialog = getProgressDialog(msg);
        // getProgressDialog returns a new Dialog, so the dialog is shown through
        // VdsAgent.showDialog.
        if (progressDialog instanceof Dialog) {
            VdsAgent.showDialog(progressDialog);
        } else {
            progressDialog.show();
        }
    }

    /**
     * 关闭进度弹出框
     */
    protected void closeProgressDialog() {
        // onDestroyView also calls this when the view is torn down.
        AndroidUtils.clossDialog(progressDialog);
    }

    /**
     * postsafety
     */
    protected void postSafety(Runnable runnable) {

        AndroidUtils.postSafety(hanlder, runnable);
    }

    /**
     * 用于和Activity交互
     */
    public interface BackHandledInterface {
        /**
         * onResume passes the fragment and onPause passes null.
         */
        void setSelectedFragment(FddBaseFragment selectedFragment);
    }

    public boolean onBackPressed() {
        return false;
    }

    public boolean isUserVisiable() {
        return isUserVisiable;
    }


    public void setUserVisiable(boolean userVisiable) {
        isUserVisiable = userVisiable;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility hint is forwarded to VdsAgent after the framework call; isUserVisiable is
        // not changed.
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
