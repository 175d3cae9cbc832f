package com.zenbevio.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

/**
 * Closes the dialog, places a call to the service line, then finishes the screen.
 */
class NfcCallServiceListener implements View.OnClickListener {
	final SwipingCardNFC nfcCard;

	NfcCallServiceListener(SwipingCardNFC nfccard) {
		this.nfcCard = nfccard;
	}

	@Override
	@Instrumented
	public void onClick(View arg0) {
		VdsAgent.onClick(this, arg0);
		DialogUtil.dismiss(nfcCard.dialog);
		// ACTION_CALL dials at once and needs the CALL_PHONE permission.
		Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:4001234567"));
		SwipingCardNFC nfccard = nfcCard;

		if (!(nfccard instanceof Context)) {
			nfccard.startActivity(intent);
		} else {
			VdsAgent.startActivity((Context) nfccard, intent);
		}

		nfcCard.finish();
	}
}
