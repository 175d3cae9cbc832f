/*
 * Resumes swiping after a command timeout: a click dismisses the alert dialog, shows the
 * activity's dialog again and calls startSwiping, the same steps as ReconnectListener.
 */
package com.zenbevio.activity;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class SwipeOkListener implements View.OnClickListener {
	final SwipingCardCallback2 callback;

	SwipeOkListener(SwipingCardCallback2 callback) {
		super();
		this.callback = callback;
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		DialogUtil.dismiss(callback.card.alertDialog);
		Dialog dialog = callback.card.dialog;

		if (!(dialog instanceof Dialog)) {
			dialog.show();
		} else {
			VdsAgent.showDialog(dialog);
		}

		// The dialog is shown before startSwiping, so it is already visible while the reader waits
		// again.
		callback.card.startSwiping();
	}
}
