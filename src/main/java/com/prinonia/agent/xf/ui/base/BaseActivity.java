package com.prinonia.agent.xf.ui.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quavanor.app.model.User;
import com.quavanor.app.ui.MainActivity;
import com.quavanor.mobile.net.BaseAsyncTaskShowException;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;

/**
 * Base screen of the older new-house pages: initInject and initExtras, then the layout of
 * getLayoutId (none when null), view binding, the title bar (llLeft, tvTitle, llRight/right calling
 * onClickLeft, which finishes, and onClickRight; initLeftArea, initCenterArea and initRightArea let
 * subclasses adjust it), initViews and afterViews. Extras kept with setCache/setExtrasCache survive
 * a restart of the screen.
 */
public abstract class BaseActivity extends FragmentActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();

    private static Handler hanlder = new Handler();

    protected Context mContext;
    protected Dialog progressDialog;
    protected TextView tvTitle;
    protected LinearLayout llLeft, llCenter, llRight;
    protected View left, right;
    private Unbinder unbinder;
    private Bundle cacheData;

    protected abstract Integer getLayoutId();

    /** The page address reported to analytics; null when the page reports none. */
    public abstract String getCurrentPageURL();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (savedInstanceState != null) {
            cacheData = savedInstanceState;
        }
        initInject();
        initExtras();
        Integer layoutId = getLayoutId();
        if (layoutId != null) {
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
        }
        initTitleBar();
        initViews();
        afterViews();
    }

    protected void initInject() {
    }

    protected void initExtras() {
    }

    protected void initLeftArea() {
    }

    protected void initCenterArea() {
    }

    protected void initRightArea() {
    }

    /** Hook run when the user picks the camera; subclasses start it. */
    protected void takePhoto() {
    }

    /** Hook run when the user picks the gallery; subclasses open it. */
    protected void captureGallery() {
    }

    /** Asks for the camera permission, then runs takePhoto. */
    protected void checkCameraPermission(Activity activity) {
        Acp.getInstance(activity).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        takePhoto();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });
    }

    /** Asks for reading the storage, then runs captureGallery. */
    protected void checkReadExternalStoragePermission(Activity activity) {
        Acp.getInstance(activity).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        captureGallery();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });
    }

    /** Runs the task on a pool of its own, apart from the shared AsyncTask queue. */
    protected void executeSingleTask(BaseAsyncTaskShowException task) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                1, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        task.executeOnExecutor(executor);
        executor.shutdown();
    }

    /** Puts view in the title bar's middle in place of what it held. */
    protected void replaceCenterView(View view) {
        if (llCenter != null) {
            llCenter.removeAllViews();
            llCenter.addView(view);
        }
    }

    protected void initViews() {
    }

    protected void afterViews() {
    }

    private void initTitleBar() {
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        llLeft = (LinearLayout) findViewById(R.id.llLeft);
        llCenter = (LinearLayout) findViewById(R.id.llCenter);
        llRight = (LinearLayout) findViewById(R.id.llRight);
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
        if (rightClick != null) {
            rightClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickRight(v);
                }
            });
        }
        initLeftArea();
        initCenterArea();
        initRightArea();
    }

    protected Bundle getCacheData() {
        if (cacheData == null) {
            cacheData = new Bundle();
        }
        return cacheData;
    }

    public void setCache(String key, Serializable object) {
        getCacheData().putSerializable(key, object);
    }

    /** Keeps the intent extra key in the cache when it is Serializable. */
    protected void setExtrasCache(String key) {
        Serializable value = getIntent() == null ? null : getIntent().getSerializableExtra(key);
        if (value != null) {
            setCache(key, value);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getCache(String key) {
        return (T) getCacheData().get(key);
    }

    /** The cached value of key, or defaultValue when there is none. */
    public <T> T getCache(String key, T defaultValue) {
        T value = getCache(key);
        return value != null ? value : defaultValue;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putAll(getCacheData());
        super.onSaveInstanceState(outState);
    }

    /** When the main screen is not running (a push opened this one), opens it so that leaving this screen does not close the app. */
    protected void checkFinish() {
        if (!MainActivity.isRunning) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    protected void onClickLeft(View v) {
        finish();
    }

    protected void onClickRight(View v) {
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

    /** A translucent status bar in color with dark icons. */
    protected void initSystemStatusBar(int color) {
        SystemStatusManager.setTranslucentBar(this);
        SystemStatusManager.setStatusBarColor(this, color);
        SystemStatusManager.setStatusBarDarkMode(this);
    }

    public FragmentActivity getActivity() {
        return this;
    }

    public MyXfContext getAppContext() {
        return MyXfContext.getMyInstance();
    }

    /** True when a network is up; the caller tells the user otherwise. */
    public boolean toCheckNetwork() {
        return AndroidUtils.isNetworkValid(this);
    }

    /** Opens the app's start screen in a new task, dropping every screen of the old one. */
    protected void reStartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    protected User getCurrentUser() {
        return AppXfContext.getInstance() != null ? AppXfContext.getInstance().getCurrentUser() : null;
    }

    protected boolean isLogined() {
        return getCurrentUser() != null;
    }

    public Long getAgentId() {
        try {
            return AppXfContext.getInstance().getUserId();
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
            return null;
        }
    }

    public void toShowToast(int sId) {
        toShowToast(getString(sId));
    }

    public void toShowToast(final String msg) {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                AndroidUtils.showMsg(BaseActivity.this, msg);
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
                if (isFinishing()) {
                    return;
                }
                if (progressDialog == null || !progressDialog.isShowing()) {
                    progressDialog = getProgressDialog(msg);
                    progressDialog.show();
                } else {
                    TextView tv = (TextView) progressDialog.findViewById(android.R.id.message);
                    if (tv != null) {
                        tv.setText(msg);
                    }
                }
            }
        });
    }

    public void toCloseProgressMsg() {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                AndroidUtils.clossDialog(progressDialog);
            }
        });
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

    @Override
    protected void onDestroy() {
        AndroidUtils.clossDialog(progressDialog);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
