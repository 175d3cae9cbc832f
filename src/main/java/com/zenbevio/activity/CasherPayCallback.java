/*
 * Turns a queried QR payment into a PayResult for the CasherCash screen's listener, with the order
 * fields nested under "json". Failures show the base task's error and then close the screen.
 */
package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.model.PayResult;
import com.zenbevio.trans.SuccessQrcodeTask;

import org.json.JSONException;
import org.json.JSONObject;

class CasherPayCallback extends SuccessQrcodeTask {
	final CasherCash casherCash;

	CasherPayCallback(CasherCash casherCash, Context context, int messageId) {
		super(context, messageId);
		this.casherCash = casherCash;
	}

	@Override
	public void onQrcodeQueried(String payStatus, String orderId, String finishTime, String payType,
			String posId, String orderType) {
		// Without a listener the query result is dropped and the screen stays open.
		if (casherCash.resultListener != null) {
			JSONObject fields = new JSONObject();
			JSONObject result = null;
			try {
				fields.put("pay_status", payStatus);
				fields.put("oid_goodsorder", orderId);
				// The amount comes from the screen's own casherInfo, not from the query.
				fields.put("price_goods", casherCash.casherInfo.priceGoods);
				fields.put("type_pay", payType);
				fields.put("type_order", orderType);
				// ret_code and ret_msg are fixed values, whatever pay_status holds.
				fields.put("ret_code", "0000");
				fields.put("ret_msg", "交易成功!");
				result = new JSONObject();
				// The listener receives the text of an object shaped as {"json": {fields}}.
				result.put("json", fields);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			casherCash.resultListener.onPayResult(new PayResult(result.toString()));
		}
	}

	@Override
	public void showError(JSONObject json, String code, String message) {
		// The base task reports the error first, and then the screen closes, so no retry is
		// offered here.
		super.showError(json, code, message);
		casherCash.finish();
	}
}
