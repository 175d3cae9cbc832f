/*
 * Click handler that reports the click to the analytics agent and then calls cancelPay on the
 * CardConsumeSuccess screen.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ConsumeSuccessClickListener implements View.OnClickListener {
	final CardConsumeSuccess consumeSuccess;

	ConsumeSuccessClickListener(CardConsumeSuccess consumeSuccess) {
		this.consumeSuccess = consumeSuccess;
	}

	@Override
	@Instrumented
    public void onClick(View view) {
		VdsAgent.onClick(this, view);

		consumeSuccess.cancelPay();
	}
}
