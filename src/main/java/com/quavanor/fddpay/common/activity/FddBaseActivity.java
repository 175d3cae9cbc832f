/*
 * Base activity that fixes a creation sequence for subclasses and bundles helpers tied to the
 * activity's lifecycle. onCreate reads extras before the superclass call, then inflates
 * getLayoutId, keeps the screen on, and calls initViews and then afterViews. The activity tracks
 * one custom broadcast receiver, one Handler and one progress dialog, and onDestroy releases all
 * three. The toast and progress helpers move their work to the UI thread and log exceptions
 * instead of rethrowing them.
 */
package com.quavanor.fddpay.common.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.quavanor.fddpay.common.util.CheckUtil;
import com.quavanor.fddpay.common.util.LogUtil;
import com.quavanor.fddpay.common.widget.MaterialProgressDialog;
import com.quavanor.fddpay.common.widget.SimpleProgressDialog;
import com.growingio.android.sdk.agent.VdsAgent;

import java.lang.reflect.Method;

public class FddBaseActivity extends FragmentActivity {
    protected static final String TAG = "FddBaseActivity";

    /**
     * Shared by toShowSimpleProgressMsg and toShowProgressMsg, so at most one showing dialog is
     * reused. closeProgressDialog dismisses it without clearing the field.
     */
    protected Dialog progressDialog;

    /**
     * Only one receiver is tracked: a second registerCustomReceiver call overwrites this
     * reference, so unregisterCustomReceiver releases only the latest one.
     */
    protected BroadcastReceiver mBroadcastReceiver;

    /**
     * Bound to the Looper of the thread that constructs the activity, normally the main thread, so
     * postSafety work runs there.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so overrides can read getIntent() but no
        // views exist yet.
        initExtras();

        super.onCreate(savedInstanceState);
        // The default 0 is not a valid layout resource, so subclasses that display a layout must
        // override getLayoutId.
        setContentView(getLayoutId());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // initViews runs before afterViews, so afterViews can rely on views looked up in
        // initViews.
        initViews();
        afterViews();
    }

    protected void initViews() {
    }

    protected void afterViews() {
    }


    protected void registerCustomReceiver(@NonNull BroadcastReceiver broadcastReceiver, @NonNull IntentFilter intentFilter) {
        CheckUtil.checkNotNull(broadcastReceiver, "receiver can not be null.");
        CheckUtil.checkNotNull(intentFilter, "intentFilter can not be null.");

        mBroadcastReceiver = broadcastReceiver;
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    protected void unregisterCustomReceiver() {
        // Returns early when nothing is registered, and the field is cleared afterward, so a
        // second call does nothing; onDestroy relies on this.
        if (mBroadcastReceiver == null) {
            return;
        }
        unregisterReceiver(mBroadcastReceiver);
        mBroadcastReceiver = null;
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered and all queued mHandler work is removed before the dialog
        // is dismissed and super.onDestroy runs, so Runnables posted through postSafety do not run
        // after this point.
        unregisterCustomReceiver();
        mHandler.removeCallbacksAndMessages(null);
        // Dismissing here keeps a showing dialog from staying attached to the destroyed activity's
        // window.
        closeProgressDialog();
        super.onDestroy();
    }


    protected Activity getActivity() {
        return FddBaseActivity.this;
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void initExtras() {
    }

    /**
     * 获取 from Intent Extras 的数据
     *
     * @param key extras中的key
     * @param <T> 数据类型
     * @return 从extras中获得的数据
     */
    protected <T> T getExtras(String key) {
        return getExtrasFromIntent(getIntent(), key);
    }

    /**
     * 获取 from Intent's Extras的数据
     *
     * @param key extras中的key
     * @param <T> 数据类型
     * @return 从extras中获得的数据
     */
    public static <T> T getExtrasFromIntent(Intent intent, String key) {
        // The intent must be non-null because getExtras is called on it directly. The method
        // returns null when there are no extras, when the key is missing, or when the key maps to
        // null.
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey(key)) {
            try {
                // T is inferred from the assignment at the call site, for example String id =
                // getExtras("id").
                return (T) bundle.get(key);
            } catch (ClassCastException e) {
                LogUtil.logException(e);
            }
        }
        return null;
    }

    @SuppressWarnings("deprecation")
    public void showToast(@StringRes int txt) {
        // The resource id is copied into a final local so the anonymous Runnable can capture it.
        final int resId = txt;
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_SHORT);
                if (toast instanceof Toast) {
                    VdsAgent.showToast(toast);
                } else {
                    toast.show();
                }
            }
        });
    }

    public void showToast(@NonNull CharSequence txt) {
        // Empty or null text returns without posting anything.
        if (TextUtils.isEmpty(txt)) {
            return;
        }
        final CharSequence msg = txt;
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                // The application context is used, so the toast holds no reference to this
                // activity.
                Toast toast = Toast.makeText(FddBaseActivity.this.getApplicationContext(), msg, Toast.LENGTH_SHORT);
                if (toast instanceof Toast) {
                    VdsAgent.showToast(toast);
                } else {
                    toast.show();
                }
            }
        });
    }

    /**
     * Activity.runOnUiThread runs the wrapped task at once when already on the UI thread and
     * queues it otherwise. A null runnable is ignored, and any Exception thrown by it goes to
     * LogUtil.logException instead of propagating.
     */
    private void runOnUiThreadSafety(final Runnable runnable) {
        if (getActivity() == null) {
            return;
        }

        if (runnable == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Exception e) {
                    LogUtil.logException(e);
                }
            }
        });
    }

    public void postSafety(final Runnable runnable) {
        // Unlike runOnUiThreadSafety, this always queues through mHandler, even from the UI
        // thread, and onDestroy cancels the queued task. A null runnable is not checked here; its
        // NullPointerException is caught and logged when the task runs.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Exception e) {
                    LogUtil.logException(e);
                }
            }
        });
    }

    public void toShowSimpleProgressMsg() {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                // A dialog that is already showing, of either kind, is left alone, so repeated
                // calls do not stack dialogs.
                if (progressDialog != null && progressDialog.isShowing()) {
                    return;
                }

                // A previously dismissed dialog in the field is replaced by a new one.
                progressDialog = getSimpleProgressDialog();
                if (progressDialog instanceof Dialog) {
                    VdsAgent.showDialog(progressDialog);
                } else {
                    progressDialog.show();
                }
            }
        });
    }

    public void toShowProgressMsg(final String msg) {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                // When a dialog is already showing, its message is updated in place instead of
                // opening a second dialog.
                if (progressDialog != null && progressDialog.isShowing()) {
                    if (progressDialog instanceof ProgressDialog) {
                        ((ProgressDialog) progressDialog).setMessage(msg);
                    } else {
                        // Other Dialog types are reached by reflection on a public
                        // setMessage(String), including one that is inherited. Any lookup or
                        // invocation failure is only logged, and the old message stays.
                        try {
                            Method method = progressDialog.getClass().getMethod("setMessage", String.class);
                            method.invoke(progressDialog, msg);
                        } catch (Exception e) {
                            LogUtil.logException(e);
                        }
                    }
                } else {
                    // The default getProgressDialog builds a MaterialProgressDialog with msg
                    // already set.
                    progressDialog = getProgressDialog(msg);

                    if (progressDialog instanceof Dialog) {
                        VdsAgent.showDialog(progressDialog);
                    } else {
                        progressDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Factory hooks: subclasses can override these to supply their own Dialog types for the two
     * progress helpers.
     */
    protected Dialog getSimpleProgressDialog() {
        return new SimpleProgressDialog(getActivity());
    }

    protected Dialog getProgressDialog(String msg) {
        MaterialProgressDialog dialog = new MaterialProgressDialog(getActivity());
        dialog.setMessage(msg);
        return dialog;
    }

    /**
     * Can be called from any thread. closeProgressDialog itself does not switch threads and is
     * called directly from onDestroy, which runs on the UI thread.
     */
    public void toCloseProgressMsg() {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                closeProgressDialog();
            }
        });
    }

    protected void closeProgressDialog() {
        // Dismisses only when the dialog is showing. The field keeps the dismissed instance until
        // a show helper replaces it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
