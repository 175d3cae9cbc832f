/*
 * Retries the reader connection after no device was found: a click dismisses the alert, shows the
 * activity's dialog again and calls startSwiping.
 */
package com.zenbevio.activity;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class ReconnectListener implements View.OnClickListener {
	final SwipingCardCallback2 callback;

	ReconnectListener(SwipingCardCallback2 callback) {
		super();
		this.callback = callback;
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		DialogUtil.dismiss(callback.card.alertDialog);
		Dialog dialog = callback.card.dialog;

		// For any non-null dialog the instanceof test holds, so showing goes through
		// VdsAgent.showDialog.
		if (!(dialog instanceof Dialog)) {
			dialog.show();
		} else {
			VdsAgent.showDialog(dialog);
		}

		callback.card.startSwiping();
	}
}
