/*
 * Handles the cancel button of the reader timeout dialog. It dismisses that dialog and the
 * progress dialog without restarting payment, and leaves the CardConsumeSuccess screen open.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class PosTimeoutCancelListener implements android.view.View.OnClickListener {
	final PosEventListener parent;

	PosTimeoutCancelListener(PosEventListener listener) {
		this.parent = listener;
	}

	@Override
	@Instrumented
    public void onClick(View view) {
		VdsAgent.onClick(this, view);

		DialogUtil.dismissDialog(parent.consumeSuccess.cancelDialog);
		if (parent.consumeSuccess.progressDialog != null)
			parent.consumeSuccess.progressDialog.dismiss();
	}
}
