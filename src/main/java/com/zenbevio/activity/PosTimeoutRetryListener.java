package com.zenbevio.activity;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class PosTimeoutRetryListener implements android.view.View.OnClickListener {
	final PosEventListener parent;

	PosTimeoutRetryListener(PosEventListener poseventlistener) {
		parent = poseventlistener;
	}

	@Override
	@Instrumented
    public void onClick(View view) {
		VdsAgent.onClick(this, view);

		// Retry after a timeout. The progress dialog is shown again before startPay so it covers
		// the new attempt. This assumes progressDialog was already created.
		DialogUtil.dismissDialog(parent.consumeSuccess.cancelDialog);
		Dialog progressDialoga = parent.consumeSuccess.progressDialog;
		if (progressDialoga instanceof Dialog) {
			VdsAgent.showDialog(progressDialoga);
		} else {
			progressDialoga.show();
		}
		parent.consumeSuccess.startPay();
	}
}
