/*
 * Handles the cancel button of the order-update failure dialog built by CasherCashUpdateCallback.
 * It dismisses that dialog, which is held in loadingDialog, and closes the CasherCash screen.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class UpdateFailedExitListener implements android.view.View.OnClickListener {
	final CasherCashUpdateCallback parent;

	UpdateFailedExitListener(CasherCashUpdateCallback callback) {
		this.parent = callback;
	}

	@Override
	@Instrumented
    public void onClick(View view) {
		VdsAgent.onClick(this, view);

		DialogUtil.dismissDialog(parent.casherCash.loadingDialog);
		parent.casherCash.finish();
	}
}
