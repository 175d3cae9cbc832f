/*
 * Offers two ways to show an indeterminate progress dialog whose text travels in a Bundle under
 * MSG. toShowProgressMsg uses the activity-managed dialog API: showDialog reaches onCreateDialog
 * with the id, which builds the dialog through onCreateDialogProgress, and onPrepareDialog
 * refreshes its message on reuse. toCloseProgressMsg dismisses it by the same id.
 * toShowDialogProgress instead shows a ProgressDialogFragment, whose onCreateDialog calls back
 * into the host's onCreateDialogProgress, and toDismissDialogProgress dismisses that fragment.
 */
package com.quavanor.mobile.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.quavanor.mobile.util.LogUtils;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 带进度条弹框<br>
 * 1:方便开启进度条弹框<br>
 * <p/>
 * 关键代码: progressDialogFragment = new ProgressDialogFragment();
 * toShowDailogFragment(progressDialogFragment);
 */
public class BaseFragmentActivityWithProgressDialog extends BaseFragmentActivityWithCache {
    /**
     * This id is shared by showDialog, onCreateDialog, onPrepareDialog and dismissDialog for the
     * managed progress dialog.
     */
    private static final int DIALOG_PROGRESS = 1000;
    public final static String MSG = "msg";

    public BaseFragmentActivityWithProgressDialog() {
    }

    /*-------------------------## 进度条 ----------------------*/
    /**
     * 通过showDailogFragment创建的DialogFragment
     */
    @SuppressLint("ValidFragment")
    public static class ProgressDialogFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The host must be this class or a subclass, or the cast throws.
            return ((BaseFragmentActivityWithProgressDialog) getActivity()).onCreateDialogProgress(getArguments());
        }
    }

    /**
     * Holds only the latest fragment. Showing another overwrites it, and toDismissDialogProgress
     * can then close only the newest.
     */
    private ProgressDialogFragment progressDialogFragment;// 进度条弹窗
    private void dismissDialogProgress() {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                // dismissDialog throws IllegalArgumentException if showDialog was never called
                // with this id.
                dismissDialog(DIALOG_PROGRESS);
            }
        });
    }

    private String getMsgFromBundle(Bundle args) {
        // args must not be null; both dialog paths put MSG into it before it arrives here.
        return args.getString(MSG);
    }

    public static final String TAG = "BaseFragmentActivityWithProgressDialog";

    public Dialog getProgressDialog(String msg) {
        ProgressDialog progress = new ProgressDialog(getActivity());
        // 不显示具体进度
        progress.setIndeterminate(true);
        progress.setMessage(msg);
        return progress;
    }

    /*---------------## on create-------------------------*/
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        switch (id) {
            case DIALOG_PROGRESS:// 进度条弹框
                return onCreateDialogProgress(args);
            default:
                // Other ids go to the framework's one-argument version, which drops args.
                return super.onCreateDialog(id);
        }
    }

    protected Dialog onCreateDialogProgress(Bundle args) {
        String msg = getMsgFromBundle(args);
        return getProgressDialog(msg);
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        switch (id) {
            case DIALOG_PROGRESS:// 进度条弹框
                onPrepareDialogProgress(dialog, args);
                break;
        }
        super.onPrepareDialog(id, dialog, args);
    }

    private void onPrepareDialogProgress(Dialog dialog, Bundle args) {
        // The dialog gets the new message each time it is shown, including when it is reused.
        if (dialog != null) {
            if (dialog instanceof ProgressDialog) {
                ProgressDialog progress = (ProgressDialog) dialog;
                progress.setMessage(getMsgFromBundle(args));
                return;
            }

            try {
                // Reflection reaches only a public setMessage(String). Any failure is logged and
                // the old text stays.
                dialog.getClass().getMethod("setMessage", String.class).invoke(dialog, getMsgFromBundle(args));
            } catch (Exception e) {
                LogUtils.error(TAG, Log.getStackTraceString(e));
            }
        }
    }

    /**
     * 关闭进度条
     */
    public void toCloseProgressMsg() {
        runOnUiThreadSafety(new Runnable() {
            public void run() {
                // dismissDialogProgress goes through runOnUiThreadSafety a second time, so the
                // dismissal is wrapped twice.
                dismissDialogProgress();
            }
        });
    }

    /**
     * 打开进度条
     */
    public void toShowProgressMsg(String msg) {
        final Bundle args = new Bundle();
        args.putString(MSG, msg);
        showDialog(DIALOG_PROGRESS, args);
    }

    /*-------------------------## 进度条---------------------- */
    /**
     * 打开进度条
     */
    public void toShowDialogProgress(String msg) {
        // 另外一种实现方法
        progressDialogFragment = new ProgressDialogFragment();

        Bundle args = new Bundle();
        args.putString(MSG, msg);
        progressDialogFragment.setArguments(args);
        toShowDailogFragment(progressDialogFragment);
    }

    /**
     * 关闭进度条
     */
    public void toDismissDialogProgress() {
        // The field still points at the dismissed fragment afterwards.
        if (progressDialogFragment != null)
            progressDialogFragment.dismiss();
    }

    /**
     * 显示DailogFragment
     */
    public void toShowDailogFragment(DialogFragment fragment) {
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            // The class name is the tag, so every ProgressDialogFragment shares one tag.
            String tag = fragment.getClass().getName();
            // fragment is declared a DialogFragment, so this test holds whenever it is non-null,
            // and the show goes through VdsAgent.
            if (fragment instanceof DialogFragment) {
                VdsAgent.showDialogFragment(fragment, fm, tag);
            }else {
                fragment.show(fm, tag);
            }
        }
    }
}
