/*
 * Translucent progress dialog with a spinner and a message. Its constructors build it completely,
 * so setMessage can be called before show().
 */
package com.quavanor.feedback.api.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavanor.feedback.api.R;

public class MyProgressDialog extends BaseDialog {

	ProgressBar pbLoading;
	TextView tvMessage;

	public MyProgressDialog(Context context) {
		super(context, R.style.ProgressDialog);
		toInit();
	}

	protected MyProgressDialog(Context context, boolean cancelable,
			OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		toInit();
	}

	public MyProgressDialog(Context context, int theme) {
		super(context, theme);
		toInit();
	}

	public void setMessage(CharSequence msg) {
		tvMessage.setText(msg);
	}

	public void setMessage(int ecode) {
		tvMessage.setText(ecode);
	}

	/**
	 * Android requires requestWindowFeature to come before setContentView. Every constructor calls
	 * this method, so tvMessage is set before any setMessage call.
	 */
	private void toInit() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.feed_back_progress_dialog);

		pbLoading = (ProgressBar) findViewById(android.R.id.progress);
		tvMessage = (TextView) findViewById(android.R.id.message);
		DisplayMetrics displayMetrics = getContext().getResources()
				.getDisplayMetrics();
		Window window = getWindow();
		WindowManager.LayoutParams wLp = window.getAttributes();
		// The window is sized from the screen width: at 1080 px the dialog is 1080 - 360 = 720 px
		// wide and 1080 / 5 = 216 px tall, at 70% opacity.
		wLp.alpha = 0.7f;
		wLp.width = displayMetrics.widthPixels
				- displayMetrics.widthPixels
				/ 3;
		wLp.height = displayMetrics.widthPixels
				/ 5;
		window.setAttributes(wLp);
		// Touches outside the dialog do not dismiss it.
		setCanceledOnTouchOutside(false);
	}

}
