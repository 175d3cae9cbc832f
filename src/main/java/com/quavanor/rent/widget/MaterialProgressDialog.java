/*
 * A title-less progress dialog with a message line; every constructor calls toInit, so all of them
 * get the same layout and window size.
 */
package com.quavanor.rent.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavanor.rent.R;

public class MaterialProgressDialog extends BaseDialog {

	ProgressBar pbLoading;

	TextView tvMessage;

	public MaterialProgressDialog(Context context) {
		super(context, R.style.MaterialProgressDialog);
		toInit();
	}

	protected MaterialProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		toInit();
	}

	public MaterialProgressDialog(Context context, int theme) {
		super(context, theme);
		toInit();
	}

	public void setMessage(CharSequence message) {
		tvMessage.setText(message);
	}

	public void setMessage(int messageId) {
		tvMessage.setText(messageId);
	}

	/**
	 * The title feature must be requested before setContentView, or the window rejects it.
	 */
	private void toInit() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_material_progress);
		pbLoading = (ProgressBar) findViewById(android.R.id.progress);
		// setMessage works through the view found here under android.R.id.message.
		tvMessage = (TextView) findViewById(android.R.id.message);

		final DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
		final Window w = getWindow();
		final WindowManager.LayoutParams lp = w.getAttributes();
		// The window is drawn at 70% opacity and four fifths of the screen width, for example 864
		// px on a 1080 px screen; its height comes from a dimension resource.
		lp.alpha = 0.7f;
		lp.width = 4 * displayMetrics.widthPixels / 5;
		lp.height = getContext().getResources().getDimensionPixelSize(R.dimen.material_progress_dialog_height);
		w.setAttributes(lp);
		setCanceledOnTouchOutside(false);
	}
}
