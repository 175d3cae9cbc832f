/*
 * On click, dismisses the NFC screen's dialog, places a phone call to a fixed number and finishes
 * the activity, so the user leaves the payment flow for the call.
 */
package com.zenbevio.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class NfcCallServiceListener implements View.OnClickListener {
	final SwipingCardNFC nfcCard;

	NfcCallServiceListener(SwipingCardNFC nfcCard) {
		this.nfcCard = nfcCard;
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		DialogUtil.dismiss(nfcCard.dialog);
		// ACTION_CALL dials at once rather than opening the dialer, which Android permits only
		// when the app holds the CALL_PHONE permission.
		Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:4001234567"));
		SwipingCardNFC activity = nfcCard;

		if (!(activity instanceof Context)) {
			activity.startActivity(intent);
		} else {
			VdsAgent.startActivity((Context) activity, intent);
		}

		nfcCard.finish();
	}
}
