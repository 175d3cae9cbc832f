/*
 * Base fragment that runs a fixed setup sequence for subclasses and bundles shared helpers.
 * onCreate caches a back-handling host and builds the presenter and model through TUtil.
 * onCreateView inflates the layout, binds views, optionally registers on EventBus and calls the
 * view hooks; onViewCreated then handles the status bar and calls initEventAndData. onDestroyView
 * undoes the binding and registration, and onDestroy detaches the presenter. It also resolves user
 * and city ids from the app context, shows toasts and one shared progress dialog on the UI thread,
 * and reports lifecycle and visibility changes to VdsAgent.
 */
package com.prinonia.agent.xf.ui.base.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.model.User;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.iface.BaseModel;
import com.prinonia.agent.mobile.xf.iface.BasePresenter;
import com.prinonia.agent.mobile.xf.iface.BaseView;
import com.prinonia.agent.mobile.xf.iface.TUtil;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;

/**
 * P and M are built in initPresenter by TUtil.getT with indexes 0 and 1.
 */
@Instrumented
public abstract class FddBaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment implements BaseView {
    private static final String TAG = FddBaseFragment.class.getSimpleName();
    public static int TYPE_ESF = 2;
    public static int TYPE_RENT = 3;

    /**
     * One Handler shared by every instance, created with no Looper argument, so it uses the Looper
     * of the thread that first loads this class; postSafety posts through it.
     */
    private static Handler hanlder = new Handler();
    protected Context mContext;
    protected Activity mActivity;
    /**
     * Root view set in onCreateView; while it is still null, getFragmentView inflates a new,
     * unattached copy on each call.
     */
    View mView;
    private Unbinder unbinder;
    /**
     * Holds the single dialog that showProgressDialog reuses, so a second show while it is visible
     * only changes its text.
     */
    protected Dialog progressDialog;
    public P mPresenter;
    public M mModel;

    /**
     * Called from onViewCreated, after mView is set, so findViewById searches the real layout for
     * rooftop_view rather than a throwaway inflation.
     */
    private void initStatusBar(boolean isEnable) {
        if(isEnable) { //如果支持 statusBar 处理
            SystemStatusManager.handleSystemStatus(getActivity(), findViewById(R.id.rooftop_view));
        }
    }

    protected abstract int getFragmentLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is cached only when it implements BackHandledInterface; onResume then reports
        // this fragment to it and onPause clears it.
        if (getActivity() instanceof BackHandledInterface) {
            this.mBackHandledInterface = (BackHandledInterface) this.getActivity();
        }
        // Runs before any view exists, so the hooks called from onCreateView can already use
        // mPresenter.
        initPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initStatusBar(statusBarEnable());

        initEventAndData();
    }

    /**
     *  before init view
     */
    protected void beforeInitView() {

    }

    /**
     * prensenter
     */
    protected void initPresenter() {
        // Any exception is printed and swallowed, which can leave mPresenter or mModel null;
        // attachVM runs only when a model was built.
        try {
            mPresenter = (P) TUtil.getT(this, 0);
            mModel = (M) TUtil.getT(this, 1);
            if (mModel != null && this instanceof BaseView) mPresenter.attachVM(this, mModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where initPresenter failed.
        if (mPresenter != null)
            mPresenter.detachVM();
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        // The cast assumes an Activity context; any other Context type throws ClassCastException
        // here.
        mActivity = (Activity) context;
        mContext = context;

        super.onAttach(context);
    }

    /**
     * 是否开启发出Event
     */
    protected boolean isEventBusEnable(){
        return false;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound view fields and throws IllegalStateException on a second call,
        // so it must pair one-to-one with the bind in onCreateView.
        unbinder.unbind();

        // isEventBusEnable must give the same answer here as in onCreateView, or registration and
        // unregistration no longer match.
        if (isEventBusEnable()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(getFragmentLayoutId(), container, false);
        // Binding and registration come before the hooks, so every hook can use bound fields and
        // receive events.
        unbinder = ButterKnife.bind(this, mView);
        if (isEventBusEnable()) {
            EventBus.getDefault().register(this);
        }

        // Hooks run in this fixed order, all before the view is attached; subclasses override only
        // the ones they need.
        beforeInitView();

        initTitle();
        initViewValue();

        initViewEvent();

        afterInitView();

        return mView;
    }

    /**
    *
    * @Description: 子类实现这个Fragment自己的逻辑处理，减轻负担
     *
    */
    protected void initEventAndData() {

    }

    /**
     * 向Action Bar填充数据
     */
    protected void initTitle() {

    }

    /**
    *
    * @Description: 初始化View的默认值
    */
    protected void initViewValue() {

    }

    /**
    *
    * @Description: 注册View的事件
    */
    protected void initViewEvent() {

    }

    /**
     *  initial view after init view method.
     */
    protected void afterInitView() {

    }

    /**
     * Before onCreateView each call inflates a new copy, so views found through it are not the
     * ones shown on screen.
     */
    protected View getFragmentView(){
        if(mView == null){
            return View.inflate(getActivity(), getFragmentLayoutId(),null);
        }
        return mView;
    }

    /**
     * 获取ID。Activity中需要有类似的。
     */
    public View findViewById(int resourceId) {
        View rootView = getFragmentView();
        if(rootView != null) {
            return rootView.findViewById(resourceId);
        }
        return null;
    }

    /**
     * Only a user who is not logged in reads the stored global city id; logged-in users, a stored
     * value of zero or less, and exceptions all give the default 121. Example: a stored 0 yields
     * 121, a stored 52 yields 52.
     */
    protected Integer getCurrentCityId() {
        Integer cityId = 121;//default cityId
        // 区分登录和非登录用户的获取cityId的方式
        if (!isLogined()) {
            try {
                int globalCityId = (int)UserSpManager.getInstance(getActivity()).getGlobalCityId();
                Log.e("BaseManager",globalCityId+"");
                if(globalCityId > 0) {
                    return globalCityId;
                }
            } catch(Exception e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }
        }
        return cityId;
    }

    /**
     * 是否登录
     * @return true = logined false = no-logined
     */
    protected boolean isLogined() {
        return getCurrentUser() != null;
    }

    protected User getCurrentUser(){
        if(AppXfContext.getInstance() != null) {
            return AppXfContext.getInstance().getCurrentUser();
        }
        return null;
    }

    @Override
    public Long getAgentId() {
        try{
            return AppXfContext.getInstance().getUserId();
        }catch (Exception e){
            LogUtils.e(TAG, Log.getStackTraceString(e));
            return null;
        }
    }

    /**
     * When no user is logged in, getCurrentUser returns null and the field access throws; the
     * catch turns that into 121L.
     */
    protected Long getUserCityId() {
        try {
            return getCurrentUser().cityId;
        }catch (Exception e){
            LogUtils.e(TAG, Log.getStackTraceString(e));
            return 121L;
        }
    }

    /**
     * 获取当前登录用户或者没有登录用户的cityId
     */
    protected Integer getCityId(){
        Integer cityId = 121;//default cityId
        try {
            // 区分登录和非登录用户的获取cityId的方式
            if (isLogined()) {
                if(getUserCityId().intValue() > 0) {
                    return  getUserCityId().intValue();
                }else {
                    return getCurrentCityId();
                }
            } else {
                return getCurrentCityId();
            }
        } catch(Exception e){
            LogUtils.e(TAG, Log.getStackTraceString(e));
            return cityId;
        }
    }

    protected boolean statusBarEnable(){
        return false;
    }


    /**
     * 重启应用
     */
    protected void reStartApp() {
        // The launch activity starts as the root of a new task that replaces the old one, then
        // System.exit(0) ends the process so no in-memory state carries over.
        Intent i = AppXfContext.get().getPackageManager().getLaunchIntentForPackage(AppXfContext.get().getPackageName());
        // FLAG_ACTIVITY_NEW_TASK is needed because the start uses the application context, not an
        // activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Context mContext = AppXfContext.get();
        if(mContext instanceof Context){
            VdsAgent.startActivity(mContext,i);
        }else {
            mContext.startActivity(i);
        }
        System.exit(0);
    }

    @Override
    public void showProgressMsg(String message) {
        // These BaseView calls forward to the runOnUiThreadSafety variants, so a presenter can
        // call them from any thread.
        toShowProgressMsg(message);
    }

    @Override
    public void closeProgressMsg() {
        toCloseProgressMsg();
    }

    @Override
    public Context getMyContext() {
        return getActivity();
    }

    @Override
    public void showToast(String msg) {
      toShowToast(msg);
    }

    /**
     * Empty defaults; subclasses override them to react to presenter results.
     */
    @Override
    public void onFail(int updataListCache, String msg) {

    }

    @Override
    public void onComplete() {

    }

    public void toShowToast(final int sId) {
        // getString needs the fragment to be attached and throws IllegalStateException otherwise.
        toShowToast(getString(sId));
    }

    public void toShowToast(final String msg) {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                AndroidUtils.showMsg(getActivity(), msg);
            }
        });
    }

    public void runOnUiThreadSafety(Runnable runnable) {
        AndroidUtils.runOnUiThreadSafety(getActivity(), runnable);
    }

    /**
     * Builds a new dialog on every call: 70% opaque and square, with each side a third of the
     * screen width. Example: on a 1080-pixel-wide screen it is 360 by 360 pixels.
     */
    protected Dialog getProgressDialog(String msg) {
        Dialog progressDialog = new Dialog(getActivity(), R.style.FddProgressDialog);
        //去掉dialog的标题，在setContentView前调用
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.fdd_progress_dialog);

        DisplayMetrics dm = getResources().getDisplayMetrics();

        Window dialogWindow = progressDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 0.7f;//0~1的浮点数
        lp.width = dm.widthPixels / 3;
        lp.height = lp.width;

        dialogWindow.setAttributes(lp);

        // Touches outside the dialog are ignored, so it closes through closeProgressDialog or a
        // back press.
        progressDialog.setCanceledOnTouchOutside(false);
        // fdd_progress_dialog must contain a TextView with id android.R.id.message, or tv is null
        // and setText throws.
        TextView tv = (TextView) progressDialog.findViewById(android.R.id.message);
        tv.setText(msg);
        return progressDialog;
    }

    public void toCloseProgressMsg() {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
               closeProgressDialog();
            }
        });
    }


    protected void toShowProgressMsg(final String msg) {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                showProgressDialog(msg);
            }
        });
    }


    protected void showProgressDialog(String msg) {
        // If a dialog is already showing, only its message is updated, so dialogs never stack. For
        // types other than ProgressDialog, its android.R.id.message text is set, else a public
        // setMessage(String) is found by reflection; if it is missing, the error is logged and ignored.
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
                    //for different style use.
                    Method method = progressDialog.getClass().getMethod("setMessage", String.class);
                    method.invoke(progressDialog, msg);
                } catch (Exception e) {
                    LogUtils.e(TAG, Log.getStackTraceString(e));
                }
            }
        } else {
            // The field is overwritten even if it held an older, hidden dialog; that instance is
            // not reused.
            progressDialog = getProgressDialog(msg);
            if (!(progressDialog instanceof  Dialog)) {
                progressDialog.show();
            }else {
                VdsAgent.showDialog(progressDialog);
            }
        }
    }


    protected void closeProgressDialog() {
        // The field is not cleared here; showProgressDialog builds a new dialog whenever the held
        // one is not showing.
        AndroidUtils.clossDialog(progressDialog);
    }

    protected void postSafety(Runnable doUpdateGUIList) {
        // Posts through the shared static handler instead of the host activity.
        AndroidUtils.postSafety(hanlder, doUpdateGUIList);
    }


    ///////////////////////// back //////////////////////
    // add interface of back handler
    public interface BackHandledInterface {
        /**
         * Receives this fragment from onResume and null from onPause, so the host can track which
         * fragment is in front.
         */
        public abstract void setSelectedFragment(FddBaseFragment selectedFragment);
    }


    protected BackHandledInterface mBackHandledInterface;

    /**
     * If you want to handle backPressed,just override this.
     */
    public boolean onBackPressed() {
        // The default does not consume the back press and returns false.
        return false;
    }


    @Override
    public void onResume() {
        // VdsAgent is notified before super in both onResume and onPause.
        VdsAgent.onFragmentResume(this);
        super.onResume();
        if (this.mBackHandledInterface != null) {
            this.mBackHandledInterface.setSelectedFragment(this);
        }
    }

    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        super.onPause();
        if (this.mBackHandledInterface != null) {
            this.mBackHandledInterface.setSelectedFragment(null);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
