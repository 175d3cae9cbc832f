/*
 * Base activity whose onCreate prepares the window and status bar, inflates the layout from
 * getViewById, binds ButterKnife views, reads extras and optionally registers with EventBus;
 * onPostCreate then runs initViews, initViewsValue and initEvent in that order. MobclickAgent
 * session calls follow onResume and onPause, and onDestroy unregisters EventBus and closes the
 * progress dialog. Helpers cover toasts, one reusable progress dialog, snackbars on the container
 * bound in initViews, keyboard control, fragment switching inside one container id, and user and
 * city lookups with 121 as the fallback city.
 */
package com.prinonia.agent.mobile.xf.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.model.User;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.R;
import com.quavanor.rent.iface.AppContainer;
import com.prinonia.agent.mobile.xf.iface.InitInterface;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.quavanor.rent.widget.MaterialProgressDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;

/**
 * ui基础页面
 */
public abstract class BaseAct extends AppCompatActivity implements InitInterface, View.OnClickListener {

    static String GROWINGIONAME = "com/prinonia/agent/mobile/xf/base/BaseAct";
    private final static String TAG = "BaseActivity";
    protected Fragment mCurrFragment;
    /**
     * Static, so one Handler is shared by all subclasses; new Handler() binds it to the looper of
     * the thread that first loads BaseAct, and postSafety sends its work there.
     */
    protected static Handler mHandler = new Handler();
    private boolean isExit = false;
    /**
     * The single progress dialog: toShowProgressMsg reuses it while showing and replaces it
     * otherwise, and onDestroy closes it.
     */
    protected Dialog progressDialog;
    protected ViewGroup container;
    /**
     * Container view id that toFragment adds new fragments into; it stays 0 until setFragmentId is
     * called.
     */
    private int mFragmentId;// Fragment的Id
    private boolean mCloseWarned;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so injected fields exist before the framework restores any
        // fragment.
        initInject();
        super.onCreate(savedInstanceState);
        // On API 23 and up the window drops translucent bars, lays content behind the status bar
        // and draws bar backgrounds itself, which a custom status bar colour needs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        SystemStatusManager.setStatusBarNoTransparent(getWindow());
        initSystemStatusBar(ContextCompat.getColor(this, R.color.xf_transparent_40));
        // Must precede findViewById and ButterKnife.bind, which both search this layout.
        setContentView(getViewById());
        View containerView = findViewById(R.id.rooftop_view);
        if (containerView != null)        {
            SystemStatusManager.handleSystemStatus(getActivity(), containerView);
        }
        ButterKnife.bind(this);
        initExtras();
        // isEventBusEnable is asked again in onDestroy, so an override must give the same answer
        // both times or unregistering will not match registering.
        if (isEventBusEnable()) {
            EventBus.getDefault().register(this);
        }
    }

    protected void initInject() {
    }

    protected boolean isEventBusEnable(){
        return false;
    }

    protected void initSystemStatusBar(int color) {
        SystemStatusManager.setTranslucentBar(this);
        SystemStatusManager.setStatusBarColor(this, color);
        SystemStatusManager.setStatusBarDarkMode(BaseAct.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        // onPostCreate follows onCreate and onStart, so the init hooks run once the layout and
        // ButterKnife bindings exist.
        super.onPostCreate(savedInstanceState);
        initViews();
        initViewsValue();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        if (isEventBusEnable()) {
            EventBus.getDefault().unregister(this);
        }
        closeProgressDialog();
        super.onDestroy();
    }

    @Override
    public abstract int getViewById();

    @Override
    public void initViews() {
        // Sets container, which showSnack needs; a subclass overriding initViews without calling
        // super leaves it null and every snackbar is skipped.
        container = AppContainer.DEFAULT.bind(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
    }

    public void toShowToast(final String msg) {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                AndroidUtils.showMsg(getActivity(), msg);
            }
        });
    }

    public void runOnUiThreadSafety(Runnable ra) {
        AndroidUtils.runOnUiThreadSafety(getActivity(), ra);
    }

    @Override
    public void initViewsValue() {
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initExtras() {
    }

    public void setFragmentId(int fragmentId) {
        this.mFragmentId = fragmentId;
    }

    /**
     * 打开页面
     *
     * @param activity 页面
     */
    protected void openActivity(Class<? extends BaseAct> activity) {
        openActivity(activity, null);
    }

    /**
     * 打开页面
     *
     * @param activity 页面
     * @param bundle   参数
     */
    protected void openActivity(Class<? extends BaseAct> activity, Bundle bundle) {
        // An Activity is always a Context, so the VdsAgent.startActivity branch is the one that
        // runs; a null bundle starts the page without extras.
        Intent intent = new Intent(this, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(this instanceof Context)) {
            startActivity(intent);
        } else {
            VdsAgent.startActivity((Context) this, intent);
        }
    }

    /**
     * 打开页面
     *
     * @param activity 页面
     * @param bundle   参数
     */
    protected void openActivityForResult(Class<? extends BaseAct> activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Unlike openActivity this starts directly rather than through VdsAgent; the result
        // returns to onActivityResult with requestCode.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 是否退出
     *
     * @param exit
     */
    public void setExit(boolean exit) {
        isExit = exit;
    }

    protected Dialog getProgressDialog(String message) {
        // Subclasses may override this to supply another Dialog; toShowProgressMsg then changes
        // its text through a public setMessage(String) looked up by reflection.
        MaterialProgressDialog progressDialog = new MaterialProgressDialog(getActivity());
        progressDialog.setMessage(message);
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

    protected void closeProgressDialog() {
        AndroidUtils.clossDialog(progressDialog);
    }

    public void toShowProgressMsg(final String msg) {
        postSafety(new Runnable() {
            @Override
            public void run() {
                // A showing dialog is reused and only its text changes: calling with "Loading"
                // then "Saving" leaves one dialog reading "Saving".
                if (progressDialog != null && progressDialog.isShowing()) {
                    if (progressDialog instanceof ProgressDialog) {
                        ((ProgressDialog) progressDialog).setMessage(msg);
                    } else {
                        // Dialogs that are not ProgressDialog are updated through a public
                        // setMessage(String) if they have one; any reflection failure is ignored
                        // and the old text stays.
                        try {
                            Method md = progressDialog.getClass().getMethod("setMessage", String.class);
                            md.invoke(progressDialog, msg);
                        } catch (Exception ex) {
                        }
                    }
                } else {
                    // Not showing or never made: a fresh dialog replaces the field, and since it
                    // is a Dialog the VdsAgent.showDialog branch shows it.
                    progressDialog = getProgressDialog(msg);
                    if (!(progressDialog instanceof Dialog)) {
                        progressDialog.show();
                    } else {
                        VdsAgent.showDialog(progressDialog);
                    }
                }
            }
        });
    }

    protected void postSafety(Runnable ra) {
        AndroidUtils.postSafety(mHandler, ra);
    }

    protected void toShowKeyboard() {
        showKeyboardAtView(getCurrentFocus());
    }

    public void hideKeyboardForCurrentFocus() {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null)
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    public void showKeyboardAtView(View view) {
        InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void forceShowKeyboard() {
        InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so calling this while the keyboard is up hides
        // it.
        manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    protected <T> T getExtras(String key) {
        return AndroidUtils.<T>getExtrasFromIntent(getIntent(), key);
    }

    public void showSnack(@NonNull CharSequence content) {
        showSnack(content, "", null);
    }

    private boolean checkContainerNull() {
        if (container == null) {
            return true;
        }
        return false;
    }

    protected void showSnack(@NonNull final CharSequence content, final String action, final View.OnClickListener onClickListener) {
        // Returns before posting anything when container was not set by initViews.
        if (checkContainerNull()) {
            return;
        }
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                Snackbar snackBar = Snackbar.make(container, content, Snackbar.LENGTH_SHORT); // container should be your root view
                // The action is attached only with both a listener and non-empty text, so the
                // one-argument showSnack always shows plain text.
                if (onClickListener != null && !TextUtils.isEmpty(action)) {
                    snackBar.setAction(action, onClickListener);
                }
                setSnackBarMessageTextColor(snackBar, Color.parseColor("#FFFFFF"));

                snackBar.show();

            }

        });
    }

    /**
     * Will color the message text in the snackbar
     *
     * @param snackBar The snackbar object
     * @param color    the color of the text in int
     */
    public static void setSnackBarMessageTextColor(Snackbar snackBar, int color) {
        View view = snackBar.getView();
        // Reaches the message TextView through R.id.snackbar_text inside the Snackbar's view, then
        // colours and centres it.
        TextView tv = (TextView) view.findViewById(R.id.snackbar_text);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
    }

    public Fragment getCurrFragment() {
        return mCurrFragment;
    }

    public void setCurrFragment(Fragment mCurrFragment) {
        this.mCurrFragment = mCurrFragment;
    }

    protected void toFragment(Fragment toFragment) {
        // Both fragments must be set; each missing case shows a toast naming it and switches
        // nothing.
        if (mCurrFragment == null) {
            toShowToast("mCurrFragment is null");
            return;
        }
        if (toFragment == null) {
            toShowToast("toFragment is null");
            return;
        }
        // An added fragment is only shown, a new one is first added into mFragmentId;
        // mCurrFragment is left unchanged, so setCurrFragment must follow for the next switch to
        // hide the right fragment.
        if (toFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().hide(mCurrFragment).show(toFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().hide(mCurrFragment).add(mFragmentId, toFragment).show(toFragment).commit();
        }
    }

    protected FragmentActivity getActivity() {
        return this;
    }

    public MyXfContext getAppContext() {
        return ((MyXfContext) getApplication());
    }

    protected User getCurrentUser() {
        if (getAppContext() != null) {
            return getAppContext().getCurrentUser();
        }
        return null;
    }

    public Long getAgentId() {
        // Returns what the application holds, possibly null; getUserServerId gives 0 in that case.
        return getAppContext().getUserId_2();
    }

    protected Long getUserCityId() {
        try {
            // With no current user this dereference throws, and the catch logs it and falls back
            // to 121.
            return getCurrentUser().cityId;
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        return 121l;
    }

    /**
     * @return 城市 id，默认 121
     */
    protected Integer getCityId() {
        try {
            // Logged in with cityId 5 returns 5; logged in with cityId 0 goes to getCurrentCityId,
            // which gives 121 to logged-in users; logged out returns the stored global city when
            // above 0, else 121.
            if (isLogined()) {
                if (getUserCityId() > 0) {
                    return getUserCityId().intValue();
                } else {
                    //查询本地存储值
                    return getCurrentCityId();
                }
            } else {
                //查询本地存储值
                return getCurrentCityId();
            }
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
            return 121;
        }
    }

    protected Integer getCurrentCityId() {
        // The stored global city is read only when logged out; a logged-in caller always gets 121
        // here.
        if (!isLogined()) {
            try {
                UserSpManager userSpManager = UserSpManager.getInstance(this);
                Integer cityId = (int) userSpManager.getGlobalCityId();
                Log.e("BaseManager","" + cityId);
                if (cityId > 0) {
                    return cityId;
                }
            } catch (Exception e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }
        }
        return 121;
    }

    public boolean isLogined() {
        // Logged in only when a user exists and its id is above 0.
        return getCurrentUser() == null || getCurrentUser().id.intValue() <= 0 ? false : true;
    }


    public Long getUserServerId() {
        if (getAppContext().getUserId_2() != null) {
            return getAppContext().getUserId_2();
        }
        return 0l;
    }

    protected void reStartApp() {
        //重建Application
        Intent intent = getPackageManager()
                .getLaunchIntentForPackage(getApplication().getPackageName());
        // CLEAR_TASK with NEW_TASK wipes the old task, and NEW_TASK is also what lets a
        // non-activity context start the page.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                //清除当前旧的任务栈
                | Intent.FLAG_ACTIVITY_NEW_TASK);

        //获取APP实例
        MyXfContext context = MyXfContext.getMyInstance();
        //利用Application的上下文启动首页
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            // Any non-null application instance is a Context, so this is the branch normally
            // taken.
            VdsAgent.startActivity((Context) context, intent);
        }
        // System.exit(0) ends the process after the launch request, so the Application object is
        // created anew when the launch page starts.
        finish();

        //杀掉进程
        System.exit(0);
    }

}
