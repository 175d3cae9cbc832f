/*
 * Base screen that fixes the order in which subclasses set themselves up. onCreate runs preInit,
 * inflates getLayoutId, injects annotated views, then calls initData, system bar setup, initViews,
 * initListeners, loadData and onInitFinished. initViews looks up optional left, title and right
 * header views by id and wires their clicks to overridable hooks; the left one calls finish() by
 * default. onResume reports getPageUrl to page tracking and attaches FloatBallMg. It also resolves
 * region ids with a fallback of 121 and shows or updates a single loading dialog on the UI thread.
 */
package com.quavanor.app.fddmvp.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.app.AppContext;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.model.User;
import com.quavanor.app.ui.widget.LoadingDataDialog;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.SystemStatusManager;
import com.quavanor.feedback.api.floatball.FloatBallMg;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.AndroidUtils;

/**
 * Activity的基础类
 */
public abstract class FddBaseActivity extends FragmentActivity {

    private static final String TAG = FddBaseActivity.class.getSimpleName();
    protected LinearLayout leftLayout,centerLayout,rightLayout;
    protected View leftView, rightView;
    protected TextView titleView;
    /**
     * Set to this in onCreate after setContentView; null before that.
     */
    protected Context context;

    /**
     * Kept between showLoading and hideLoading2 calls; null until the first showLoading.
     */
    protected Dialog loadingDialog;

    /**
     * 用于加载布局文件
     *
     * @return 页面资源ID
     */
    protected abstract int getLayoutId();

    /**
     * Page id passed to FddEvent.trackPage on every resume; returning null turns that tracking
     * off.
     */
    public abstract String getPageUrl();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preInit();
        // The layout must be set before ButterKnife.inject, because injection looks views up in
        // it.
        setContentView(getLayoutId());
        context = this;
        ButterKnife.inject(this);
        // initData runs before initViews, so subclasses can read intent extras or fill lists that
        // their view setup then uses.
        initData();
        setupSystemUi();
        // rooftop_view is optional; a layout without it skips the status bar fitting.
        View rootView = findViewById(R.id.rooftop_view);
        if (rootView != null) {
            SystemStatusManager.fitStatusBarView(this,rootView);
        }
        SystemStatusManager.setWindowStatus(getWindow());
        initViews();
        initListeners();
        loadData();
        onInitFinished();
    }

    /**
     * Does nothing below API 23, while SystemStatusManager.setWindowStatus in onCreate still runs
     * afterwards on every version.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void setupSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            // 清除原来的屏幕【透明状态栏】和【透明导航栏】的flag
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS| WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // 设置系统UI显示模式
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // 设置window的状态栏背景色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    protected void initData(){
    }

    /**
     * Subclasses overriding this must call super, or leftView, rightView and titleView stay null
     * and setTitle does nothing.
     */
    protected void initViews(){
        initLeftView();
        initRightView();
        initTitleView();
    }

    protected void initListeners() {
    }

    protected void loadData(){}

    public void onInitFinished(){}

    protected void preInit(){}

    protected void initLeftView(){
        leftLayout = (LinearLayout)findViewById(R.id.llLeft);
        leftView = findViewById(R.id.left);
        if(leftView != null){
            leftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLeftClick(v);
                }
            });
        }
    }

    protected void initTitleView(){
        centerLayout = (LinearLayout)findViewById(R.id.llCenter);
        titleView = (TextView)findViewById(R.id.tvTitle);
        if(titleView != null){
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTitleClick(v);
                }
            });
        }
    }

    protected void initRightView(){
        rightLayout = (LinearLayout)findViewById(R.id.llRight);
        rightView = findViewById(R.id.right);
        if(rightView != null){
            rightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightClick(v);
                }
            });
        }
    }

    /**
     * Default back action for the header's left view; override it to intercept.
     */
    protected void onLeftClick(View view){
        finish();
    }

    protected void onTitleClick(View view){

    }

    protected void onRightClick(View view){

    }

    /**
     * Requires a layout with R.id.left, since leftView is used without a null check.
     */
    protected void setLeftVisible(boolean visibility){
        if(visibility)
            leftView.setVisibility(View.VISIBLE);
        else
            leftView.setVisibility(View.GONE);
    }

    /**
     * Does nothing unless rightView is a TextView, which also covers a null rightView.
     */
    protected void setRightText(CharSequence text){
        if(rightView instanceof TextView){
            ((TextView)rightView).setText(text);
        }
    }

    protected void setRightTextColor(int color){
        if(rightView instanceof TextView){
            ((TextView)rightView).setTextColor(color);
        }
    }

    protected void setRightTextSize(int size){
        if(rightView instanceof TextView){
            ((TextView)rightView).setTextSize(size);
        }
    }

    /**
     * Requires a layout with R.id.right, since rightView is used without a null check.
     */
    protected void setRightVisible(boolean visibility){
        if(visibility)
            rightView.setVisibility(View.VISIBLE);
        else
            rightView.setVisibility(View.GONE);
    }

    /**
     * Writes to the header title view instead of the window title; it is ignored before initViews
     * or when the layout has no tvTitle.
     */
    @Override
    public void setTitle(CharSequence title) {
        if(titleView != null){
            titleView.setText(title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only null skips tracking; an empty string is still reported.
        if (getPageUrl() != null) {
            FddEvent.trackPage(getPageUrl());
        }
        FloatBallMg.getInstance((Context) this).attach(this);
    }

    /**
     * With a user logged in this returns 121 without reading the stored value. Without one it
     * returns the stored region id if positive, else 121. Example: no user and a stored 0 gives
     * 121; no user and a stored 35 gives 35.
     */
    protected Integer getRegionId() {
        Integer result = 121;

        if (!hasUser()) {
            try {
                // The cast narrows the stored value to int, and any exception while reading it
                // leaves the 121 default.
                int id = (int) UserSpManager.getInstance(this).getRegionId();
                Log.e("BaseManager", "" + id);

                if (id > 0) {
                    result = id;
                }
            } catch (Exception e) {
                LogUtils.d(TAG, Log.getStackTraceString(e));
            }
        }

        return result;
    }

    /**
     * 判断是用户是否已登录
     *
     * @return true 已登录 false未登录
     */
    protected boolean hasUser() {
        return getLoginUser() != null;
    }

    /**
     * 获取当前的用户信息
     *
     * @return 用户信息
     */
    protected User getLoginUser() {
        // Returns null only when getAppContext does; the cast in getAppContext assumes the
        // Application is an AppContext.
        return getAppContext() != null ? getAppContext().getLoginUser() : null;
    }

    /**
     * 获得用户ID
     *
     * @return 用户ID
     */
    protected int getAgentId() {
        // Unlike getLoginUser, this does not check the app context for null. A missing id maps to
        // 0, and intValue keeps only the low 32 bits.
        Long userId = getAppContext().getLoginUserId();
        return userId != null ? userId.intValue() : 0;
    }

    /**
     * 获得APP上下文
     *
     * @return {@link AppContext}
     */
    protected AppContext getAppContext() {
        return (AppContext) getApplication();
    }


    /**
     * Returns the logged-in user's regionId, or 121 when reading it throws, for example when
     * getLoginUser returns null.
     */
    protected Long getUserLongId() {
        Long userId = 121L;

        try {
            userId = getLoginUser().regionId;
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }

        return userId;
    }

    /**
     * Prefers a positive region id of the logged-in user and otherwise falls back to getRegionId.
     * Example: a user with regionId 0 leads to getRegionId, which returns 121 because a user is
     * logged in. Any exception, such as intValue on a null regionId, leaves 121.
     */
    protected Integer getRegionIdOrDefault() {
        Integer id = 121;

        try {
            if (hasUser()) {
                if (getUserLongId().intValue() > 0) {
                    id = getUserLongId().intValue();
                } else {
                    id = getRegionId();
                }
            } else {
                id = getRegionId();
            }

        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }

        return id;
    }


    public void runOnUi(Runnable runnable) {
        AndroidUtils.runOnUiThread(this, runnable);

    }

    private void dismissLoading2() {
        AndroidUtils.dismissDialog(this.loadingDialog);
    }

    /**
     * Dismisses on the UI thread, so it may be called from any thread. The field keeps the dialog,
     * and showLoading builds a new one only once this one is no longer showing.
     */
    public void hideLoading2() {
        this.runOnUi(new Runnable() {
            public void run() {
                FddBaseActivity.this.dismissLoading2();
            }
        });
    }

    /**
     * Reuses one dialog: if it is showing, only its message changes; otherwise createLoadingDialog
     * builds a new one, which replaces the field and is shown.
     */
    public void showLoading(final String message) {
        this.runOnUi(new Runnable() {
            public void run() {
                if (FddBaseActivity.this.loadingDialog != null && FddBaseActivity.this.loadingDialog.isShowing()) {
                    if (FddBaseActivity.this.loadingDialog instanceof ProgressDialog) {
                        ((ProgressDialog) FddBaseActivity.this.loadingDialog).setMessage(message);
                    } else {
                        try {
                            // For dialog types other than ProgressDialog, the message is set by
                            // reflection on a public setMessage(String). If the class has none,
                            // the error is logged and the old message stays.
                            FddBaseActivity.this.loadingDialog.getClass().getMethod("setMessage", new Class[]{String.class}).invoke(FddBaseActivity.this.loadingDialog, new Object[]{message});
                        } catch (Exception e) {
                            LogUtils.d(FddBaseActivity.TAG, Log.getStackTraceString(e));
                        }
                    }
                } else {
                    FddBaseActivity.this.loadingDialog = FddBaseActivity.this.createLoadingDialog(message);
                    FddBaseActivity.this.loadingDialog.show();
                }

            }
        });
    }

    /**
     * Override this to supply another dialog; showLoading calls it only when no dialog is showing.
     */
    protected Dialog createLoadingDialog(String message){
        return new LoadingDataDialog(this, message);
    }

}
