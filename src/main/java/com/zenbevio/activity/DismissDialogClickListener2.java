/*
 * Click handler that closes the CardConsumeSuccess progress dialog if it is showing, and then
 * dismisses its cancel dialog.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class DismissDialogClickListener2 implements View.OnClickListener {
	final CardConsumeSuccess consumeSuccess;

	DismissDialogClickListener2(CardConsumeSuccess consumeSuccess) {
		this.consumeSuccess = consumeSuccess;
	}

	@Override
	@Instrumented
    public void onClick(View view) {
		VdsAgent.onClick(this, view);

		// The null and isShowing checks let this run safely whether the progress dialog is
		// missing, hidden or open.
		if (consumeSuccess.progressDialog != null
				&& consumeSuccess.progressDialog.isShowing())
			consumeSuccess.progressDialog.dismiss();
		   DialogUtil.dismissDialog(consumeSuccess.cancelDialog);
	}
}
