/*
 * Process-wide holder for a single progress dialog. A show call either updates the message of the
 * dialog already showing or builds and shows a new MyProgressDialog. Close dismisses it and clears
 * the field, and work is posted through ScreenUtils.runOnUiThreadSafety with the given activity.
 */
package com.quavanor.feedback.api.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.quavanor.feedback.api.Utils.ScreenUtils;
import com.growingio.android.sdk.agent.VdsAgent;

import java.lang.reflect.Method;

public class ProgressDialogMg {

	// 单接实例模式开发
	private static ProgressDialogMg instance;

	/**
	 * Creates the shared instance on the first call.
	 */
	public static ProgressDialogMg getInstance() {
		if (instance == null) {
			instance = new ProgressDialogMg();
		}
		return instance;
	}

	/**
	 * 当前进度dialog
	 */
	protected Dialog progressDialog; 

	protected void runOnUiThreadSafety(Runnable runnable, Activity activity) {
		ScreenUtils.runOnUiThreadSafety(activity, runnable);
	}

	/**
	 * 关闭等待动画
	 */
	protected void toCloseProgressMsg(Activity activity) {
		// Closing is posted through the activity, unlike closeProgressDialog, which runs on the
		// caller's thread.
		runOnUiThreadSafety(new Runnable() {
			@Override
			public void run() {
				closeProgressDialog();
			}
		}, activity);
	}

	/**
	 * Factory for new dialogs that subclasses can override; the show paths call it only when no
	 * dialog is showing.
	 */
	protected Dialog getProgressDialog(final String msgMsg, Activity activity) {
		MyProgressDialog myProgressDialog = new MyProgressDialog(activity);
		myProgressDialog.setMessage(msgMsg);
		return myProgressDialog; 
	}

	/**
	 * 关闭等待框
	 */
	public void closeProgressDialog() {
		// The field is cleared after dismissing, so the next show builds a new one.
		clossDialog(progressDialog);
		progressDialog = null;
	}

	/**
	 * 关闭对话
	 * 
	 * @param dialog
	 */
	private void clossDialog(Dialog dialog) {
		// A null or hidden dialog is skipped, so closing twice has no effect.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * 等待动画
	 * @param msg
	 * @param mActivity
	 */
	public void toShowProgressMsg(final String msg, final Activity mActivity) {

		runOnUiThreadSafety(new Runnable() {
			@Override
			public void run() {
				// A dialog that exists but is no longer showing is replaced by a new one rather
				// than shown again.
				if (progressDialog != null && progressDialog.isShowing()) {
					if (progressDialog instanceof ProgressDialog) {
						((ProgressDialog) progressDialog).setMessage(msg);
					} else {
						// For other dialog types, the message goes through a public
						// setMessage(String) found by reflection; any exception is printed and the
						// text stays as it was.
						try {
							Method m = progressDialog.getClass().getMethod(
									"setMessage", String.class);
							m.invoke(progressDialog, msg);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				} else {
					// The new dialog is built on mActivity and stays in the shared field until it
					// is closed.
					progressDialog = getProgressDialog(msg, mActivity);
					if (progressDialog instanceof Dialog) {
						VdsAgent.showDialog(progressDialog);
					} else {
						progressDialog.show();
					}
				}
			}
		}, mActivity);
	}

	/**
	 * Same as the String version, but it resolves msgId with mActivity.getString where the text is
	 * needed.
	 */
	public void toShowProgressMsg(final int msgId, final Activity mActivity) {
		runOnUiThreadSafety(new Runnable() {
			@Override
			public void run() {
				if (progressDialog != null
						&& progressDialog.isShowing()) {
					if (progressDialog instanceof ProgressDialog) {
						((ProgressDialog) progressDialog)
								.setMessage(mActivity.getString(msgId));
					} else {
						try {
							Method m = progressDialog.getClass()
									.getMethod("setMessage", String.class);
							m.invoke(progressDialog,
									mActivity.getString(msgId));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					progressDialog = getProgressDialog(mActivity.getString(msgId),
							mActivity);
					if (progressDialog instanceof Dialog) {
						VdsAgent.showDialog(progressDialog);
					} else {
						progressDialog.show();
					}
				}
			}
		}, mActivity);
	}


}
