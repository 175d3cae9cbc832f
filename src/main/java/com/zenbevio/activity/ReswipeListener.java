/*
 * Handles the cancel button of the cancelled-transaction dialog. It dismisses the cancel dialog
 * and then calls cancelPay on CardConsumeSuccess.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class ReswipeListener implements android.view.View.OnClickListener {
	final PosEventListener parent;

	ReswipeListener(PosEventListener listener) {
		this.parent = listener;
	}

	@Override
	@Instrumented
    public void onClick(View view) {
		VdsAgent.onClick(this, view);

		DialogUtil.dismissDialog(parent.consumeSuccess.cancelDialog);
		parent.consumeSuccess.cancelPay();
	}
}
