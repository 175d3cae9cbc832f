/*
 * On click, dismisses the NFC screen's dialog and calls releaseResources, leaving the activity
 * open instead of finishing it as the close and exit listeners do.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NfcDismissRetryListener implements View.OnClickListener {
	final SwipingCardNFC nfcCard;

	NfcDismissRetryListener(SwipingCardNFC nfcCard) {
		this.nfcCard = nfcCard;
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		nfcCard.dialog.dismiss();
		nfcCard.releaseResources();
	}
}
