/*
 * A click finishes the SwipingCardNFC activity it was built with, after VdsAgent records the
 * click; no dialog is dismissed and nothing is released first.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NfcCloseListener implements View.OnClickListener {
	final SwipingCardNFC nfcCard;

	NfcCloseListener(SwipingCardNFC card) {
		this.nfcCard = card;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		nfcCard.finish();
	}
}
