/*
 * Dialog base whose one-argument constructor applies R.style.BaseDialog; the other constructors
 * pass the theme or cancel settings straight to Dialog.
 */
package com.quavanor.feedback.api.view;

import android.app.Dialog;
import android.content.Context;

import com.quavanor.feedback.api.R;

public class BaseDialog extends Dialog {

	public BaseDialog(Context context) {
		super(context, R.style.BaseDialog);
	}

	protected BaseDialog(Context context, boolean cancelable,
			OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public BaseDialog(Context context, int theme) {
		super(context, theme);
	}

}
