/*
 * Handles the consume request for the NFC screen: a failure closes the progress dialog and calls
 * retryPayment with 1, received TLV moves on to verifyPattern, and an error reply is stored on the
 * activity.
 */
package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.trans.ConsumeTask;

import org.json.JSONObject;

class NfcRequestCallback extends ConsumeTask {
	final SwipingCardNFC nfcCard;

	NfcRequestCallback(SwipingCardNFC nfcCard, Context context) {
		super(context);
		this.nfcCard = nfcCard;
	}

	@Override
	public void onFail() {
		if (nfcCard.progressDialog != null) {
			nfcCard.progressDialog.dismiss();
		}

		nfcCard.retryPayment("1");
	}

	@Override
	public void onTlvReceived(String tlvData) {
		nfcCard.verifyPattern();
	}

	@Override
	public void showError(JSONObject result, String code, String message) {
		nfcCard.sessionKey = message;
		nfcCard.orgId = code;

		// Code 0002 retries with 2; any other code goes to handleErrorCode together with the
		// message.
		if (code.equals("0002")) {
			nfcCard.retryPayment("2");
		} else {
			nfcCard.handleErrorCode(code, message);
		}
	}
}
