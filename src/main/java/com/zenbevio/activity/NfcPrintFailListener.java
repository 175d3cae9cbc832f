/*
 * Reports a payment as successful when printing the sales slip fails: a click builds a result JSON
 * and passes it to the activity's payCallback.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.model.PayResult;

import org.json.JSONException;
import org.json.JSONObject;

class NfcPrintFailListener implements View.OnClickListener {
	final SwipingCardNFC nfcCard;

	NfcPrintFailListener(SwipingCardNFC nfcCard) {
		this.nfcCard = nfcCard;
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		JSONObject result = null;

		try {
			JSONObject e = new JSONObject();

			if (nfcCard.merchantId != null) {
				e.put("pos_id", nfcCard.merchantId);
			}

			// The result string has the form {"json":{"pos_id":..., "ret_code":"0000",
			// "ret_msg":...}}, with pos_id left out when merchantId is null; the message says the
			// trade succeeded but the slip failed to print.
			e.put("ret_code", "0000");
			e.put("ret_msg", "交易成功，签购单打印失败");
			result = new JSONObject();
			result.put("json", e);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		nfcCard.payCallback.onPayResult(new PayResult(result.toString()));
	}
}
