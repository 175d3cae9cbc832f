/*
 * Handles the network reply for an NFC payment: success hands the SignResult to the activity, and
 * an error closes the progress dialog, runs the base error display and finishes the activity.
 */
package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.model.SignResult;
import com.zenbevio.trans.BaseNetHandler;

import org.json.JSONObject;

class NfcPayCallback extends BaseNetHandler {
	final SwipingCardNFC nfcCard;
	private final String tradeNo;

	NfcPayCallback(SwipingCardNFC nfcCard, Context context, String tradeNo) {
		super(context);
		this.nfcCard = nfcCard;
		this.tradeNo = tradeNo;
	}

	@Override
	public void onSuccess(SignResult result) {
		// tradeNo and retryCount are updated before handleSwipeResult runs, so that method already
		// sees this reply's trade number and the raised count.
		nfcCard.tradeNo = tradeNo;
		nfcCard.retryCount += 1;
		nfcCard.handleSwipeResult(result);
	}

	@Override
	public void showError(JSONObject result, String code, String message) {
		if (nfcCard.progressDialog != null) {
			nfcCard.progressDialog.dismiss();
		}

		super.showError(result, code, message);
		nfcCard.finish();
	}
}
