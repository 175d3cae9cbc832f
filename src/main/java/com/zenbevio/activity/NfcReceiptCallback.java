/*
 * Queries the bill details after an NFC payment and routes the outcome: received details open
 * CardConsumeSuccess and finish the NFC activity, while both a failure and an error reply show the
 * print-fail dialog instead.
 */
package com.zenbevio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zenbevio.model.BillDetail;
import com.zenbevio.trans.QueryDetailsTask;

import org.json.JSONObject;

class NfcReceiptCallback extends QueryDetailsTask {
	final SwipingCardNFC nfcCard;

	NfcReceiptCallback(SwipingCardNFC nfcCard, Context context, int messageId) {
		super(context, messageId);
		this.nfcCard = nfcCard;
	}

	@Override
	public void onFail() {
		nfcCard.showPrintFailDialog();
	}

	@Override
	public void onDetailsReceived(BillDetail details) {
		Intent intent = new Intent(nfcCard, CardConsumeSuccess.class);
		Bundle bundle = new Bundle();
		// The details travel in a Bundle through putSerializable, so BillDetail must implement
		// Serializable; the extras are attached before the new activity starts.
		bundle.putSerializable("newbillDetails", details);
		intent.putExtras(bundle);
		intent.putExtra("REPRINT_OR_PRINT", "PRINT_PRINT");
		SwipingCardNFC activity = nfcCard;

		if (!(activity instanceof Context)) {
			activity.startActivity(intent);
		} else {
			VdsAgent.startActivity((Context) activity, intent);
		}

		nfcCard.finish();
	}

	@Override
	public void showError(JSONObject result, String code, String message) {
		nfcCard.showPrintFailDialog();
	}
}
