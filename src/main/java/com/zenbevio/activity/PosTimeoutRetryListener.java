/*
 * Handles the ok button of the reader timeout dialog. It dismisses that dialog, shows the progress
 * dialog again and restarts payment with startPay.
 */
package com.zenbevio.activity;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class PosTimeoutRetryListener implements android.view.View.OnClickListener {
	final PosEventListener parent;

	PosTimeoutRetryListener(PosEventListener listener) {
		this.parent = listener;
	}

	@Override
	@Instrumented
    public void onClick(View view) {
		VdsAgent.onClick(this, view);

		DialogUtil.dismissDialog(parent.consumeSuccess.cancelDialog);
		// The progress dialog is shown without a null check, so it must already exist when this
		// button is pressed.
		Dialog progressDialog = parent.consumeSuccess.progressDialog;
		if (progressDialog instanceof Dialog) {
			VdsAgent.showDialog(progressDialog);
		} else {
			progressDialog.show();
		}
		parent.consumeSuccess.startPay();
	}
}
