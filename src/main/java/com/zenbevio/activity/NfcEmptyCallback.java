/*
 * Runs the NotifyBusinessTask request for the NFC screen with an empty showError override, so
 * error replies are not displayed, because the base showError is never called.
 */
package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.trans.NotifyBusinessTask;

import org.json.JSONObject;

class NfcEmptyCallback extends NotifyBusinessTask {
	final SwipingCardNFC nfcCard;

	NfcEmptyCallback(SwipingCardNFC nfcCard, Context context) {
		super(context);
		this.nfcCard = nfcCard;
	}

	@Override
	public void showError(JSONObject result, String code, String message) {
	}
}
