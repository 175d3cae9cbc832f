/*
 * Handles the ok button of the order-update failure dialog. It dismisses that dialog, which is
 * held in loadingDialog, and calls requestCashOut on CasherCash to try again.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class UpdateFailedRetryListener implements android.view.View.OnClickListener {
	final CasherCashUpdateCallback parent;

	UpdateFailedRetryListener(CasherCashUpdateCallback callback) {
		this.parent = callback;
	}

	@Override
	@Instrumented
    public void onClick(View view) {
		VdsAgent.onClick(this, view);

		DialogUtil.dismissDialog(parent.casherCash.loadingDialog);
		parent.casherCash.requestCashOut();
	}
}
