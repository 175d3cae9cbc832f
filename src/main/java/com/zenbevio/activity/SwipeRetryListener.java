/*
 * Closes the reader after a command timeout: a click dismisses the alert dialog and calls
 * closeDevice, without finishing the activity or starting a new swipe.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class SwipeRetryListener implements View.OnClickListener {
	final SwipingCardCallback2 callback;

	SwipeRetryListener(SwipingCardCallback2 callback) {
		super();
		this.callback = callback;
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		DialogUtil.dismiss(callback.card.alertDialog);
		callback.card.closeDevice();
	}
}
