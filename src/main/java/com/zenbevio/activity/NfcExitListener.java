/*
 * Finishes the SwipingCardNFC activity on click, after VdsAgent records the click; the steps are
 * the same as in NfcCloseListener.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NfcExitListener implements View.OnClickListener {
	final SwipingCardNFC nfcCard;

	NfcExitListener(SwipingCardNFC card) {
		this.nfcCard = card;
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		nfcCard.finish();
	}
}
