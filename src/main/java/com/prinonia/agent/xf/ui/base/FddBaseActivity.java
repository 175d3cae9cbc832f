package com.prinonia.agent.xf.ui.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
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
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;

/**
 * Base screen of the new-house module, the activity twin of FddBaseFragment: P and M, taken from
 * the type arguments, are made and joined to the screen; onCreate sets the layout, binds views and
 * runs initExtra, beforeInitView, initTitle, initViewValue, initViewEvent and afterInitView in
 * that order. The title bar (llLeft, tvTitle, llRight/right) calls onClickLeft (finish) and
 * onClickRight.
 */
public abstract class FddBaseActivity<P extends BasePresenter, M extends BaseModel> extends FragmentActivity implements BaseView {

    private static final String TAG = FddBaseActivity.class.getSimpleName();

    private static Handler hanlder = new Handler();

    public P mPresenter;
    public M mModel;
    protected Context mContext;
    protected Dialog progressDialog;
    protected TextView tvTitle;
    protected LinearLayout llLeft, llCenter, llRight;
    protected View left, right;
    private Unbinder unbinder;

    protected abstract @LayoutRes int getActivityLayoutId();

    /** The page address reported to analytics; null when the page reports none. */
    public abstract String getCurrentPageURL();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initPresenter(); // subclasses hand their extras to the presenter in initExtra
        initExtra();
        setContentView(getActivityLayoutId());
        unbinder = ButterKnife.bind(this);
        if (isEventBusEnable()) {
            EventBus.getDefault().register(this);
        }
        if (statusBarEnable()) {
            SystemStatusManager.setTranslucentBar(this);
            SystemStatusManager.handleSystemStatus(this, findViewById(R.id.rooftop_view));
        }
        initTitleBar();
        final View content = findViewById(android.R.id.content);
        if (content != null) {
            // once, after the first layout pass, when the views have their positions
            content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    getViewAndChildViewXY();
                }
            });
        }
        beforeInitView();
        initTitle();
        initViewValue();
        initViewEvent();
        afterInitView();
    }

    protected void initPresenter() {
        try {
            mPresenter = (P) TUtil.getT(this, 0);
            mModel = (M) TUtil.getT(this, 1);
            if (mPresenter != null && mModel != null) {
                mPresenter.attachVM(this, mModel);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
    }

    private void initTitleBar() {
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        llLeft = (LinearLayout) findViewById(R.id.llLeft);
        llRight = (LinearLayout) findViewById(R.id.llRight);
        llCenter = (LinearLayout) findViewById(R.id.llCenter);
        left = findViewById(R.id.left);
        right = findViewById(R.id.right);
        View leftClick = llLeft != null ? llLeft : left;
        View rightClick = llRight != null ? llRight : right;
        if (leftClick != null) {
            leftClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickLeft(v);
                }
            });
        }
        if (llCenter != null) {
            llCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickCenter(v);
                }
            });
        }
        if (rightClick != null) {
            rightClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickRight(v);
                }
            });
        }
    }

    protected void initExtra() {
    }

    protected void beforeInitView() {
    }

    protected void initTitle() {
    }

    protected void initViewValue() {
    }

    protected void initViewEvent() {
    }

    protected void afterInitView() {
    }

    protected boolean isEventBusEnable() {
        return false;
    }

    protected boolean statusBarEnable() {
        return false;
    }

    protected void onClickLeft(View v) {
        finish();
    }

    protected void onClickRight(View v) {
    }

    protected void onClickCenter(View v) {
    }

    /** Runs after the content's first layout pass, when the positions of its views are known. */
    public void getViewAndChildViewXY() {
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /** Shows or hides the title bar's right part. */
    protected void setRighShow(boolean show) {
        View v = llRight != null ? llRight : right;
        if (v != null) {
            v.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (show && right != null) {
            right.setVisibility(View.VISIBLE);
        }
    }

    protected void setRightText(CharSequence text) {
        if (right instanceof TextView) {
            ((TextView) right).setText(text);
        }
    }

    protected void setRightTextColor(int color) {
        if (right instanceof TextView) {
            ((TextView) right).setTextColor(color);
        }
    }

    /** The right text's size in sp. */
    protected void setRightTextSize(int sp) {
        if (right instanceof TextView) {
            ((TextView) right).setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }

    /** A translucent status bar in color with dark icons. */
    protected void initSystemStatusBar(int color) {
        SystemStatusManager.setTranslucentBar(this);
        SystemStatusManager.setStatusBarColor(this, color);
        SystemStatusManager.setStatusBarDarkMode(this);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachVM();
        }
        if (isEventBusEnable()) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        closeProgressDialog();
        super.onDestroy();
    }

    public MyXfContext getAppContext() {
        return MyXfContext.getMyInstance();
    }

    protected User getCurrentUser() {
        return AppXfContext.getInstance() != null ? AppXfContext.getInstance().getCurrentUser() : null;
    }

    protected boolean isLogined() {
        return getCurrentUser() != null;
    }

    @Override
    public Long getAgentId() {
        try {
            return AppXfContext.getInstance().getUserId();
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
            return null;
        }
    }

    /** The city of the logged-in user, else the city chosen last, else 121. */
    protected Integer getCityId() {
        try {
            User user = getCurrentUser();
            if (user != null && user.cityId > 0) {
                return (int) user.cityId;
            }
            int globalCityId = (int) UserSpManager.getInstance(this).getGlobalCityId();
            if (globalCityId > 0) {
                return globalCityId;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        return 121;
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        toShowToast(msg);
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
    public void onFail(int errCode, String errMsg) {
    }

    @Override
    public void onComplete() {
    }

    public void toShowToast(int sId) {
        toShowToast(getString(sId));
    }

    public void toShowToast(final String msg) {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                AndroidUtils.showMsg(FddBaseActivity.this, msg);
            }
        });
    }

    public void runOnUiThreadSafety(Runnable runnable) {
        AndroidUtils.runOnUiThreadSafety(this, runnable);
    }

    protected void postSafety(Runnable runnable) {
        AndroidUtils.postSafety(hanlder, runnable);
    }

    public void toShowProgressMsg(final String msg) {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                showProgressDialog(msg);
            }
        });
    }

    public void toCloseProgressMsg() {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                closeProgressDialog();
            }
        });
    }

    protected void showProgressDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            if (progressDialog instanceof ProgressDialog) {
                ((ProgressDialog) progressDialog).setMessage(msg);
            } else {
                try {
                    Method method = progressDialog.getClass().getMethod("setMessage", String.class);
                    method.invoke(progressDialog, msg);
                } catch (Exception e) {
                    TextView tv = (TextView) progressDialog.findViewById(android.R.id.message);
                    if (tv != null) {
                        tv.setText(msg);
                    }
                }
            }
        } else {
            progressDialog = getProgressDialog(msg);
            progressDialog.show();
        }
    }

    protected Dialog getProgressDialog(String msg) {
        Dialog dialog = new Dialog(this, R.style.FddProgressDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fdd_progress_dialog);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 0.7f;
        lp.width = dm.widthPixels / 3;
        lp.height = lp.width;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        TextView tv = (TextView) dialog.findViewById(android.R.id.message);
        if (tv != null) {
            tv.setText(msg);
        }
        return dialog;
    }

    protected void closeProgressDialog() {
        AndroidUtils.clossDialog(progressDialog);
    }
}
