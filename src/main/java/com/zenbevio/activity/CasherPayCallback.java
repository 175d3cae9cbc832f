package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.model.PayResult;
import com.zenbevio.trans.SuccessQrcodeTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Query callback for CasherCash that reports the outcome to resultListener as a PayResult.
 */
class CasherPayCallback extends SuccessQrcodeTask {
	final CasherCash casherCash;

	CasherPayCallback(CasherCash casherCash, Context context, int i) {
		super(context, i);
		this.casherCash = casherCash;
	}

	@Override
	public void onQrcodeQueried(String s, String s1, String s2, String s3,
			String s4, String s5) {
		// Without a listener, the result is not reported.
		if (casherCash.resultListener != null) {
			JSONObject obj = new JSONObject();
			JSONObject obj1 = null;
			try {
				obj.put("pay_status", s);
				obj.put("oid_goodsorder", s1);
				obj.put("price_goods", casherCash.casherInfo.priceGoods);
				obj.put("type_pay", s3);
				obj.put("type_order", s5);
				// ret_code and ret_msg are fixed values, whatever pay_status s holds.
				obj.put("ret_code", "0000");
				obj.put("ret_msg", "交易成功!");
				obj1 = new JSONObject();
				obj1.put("json", obj);
			} catch (JSONException jsonexception) {
				jsonexception.printStackTrace();
			}
			casherCash.resultListener.onPayResult(new PayResult(obj1.toString()));
		}
	}

	@Override
	public void showError(JSONObject jsonobject, String s, String s1) {
		super.showError(jsonobject, s, s1);
		// On error the inherited handling runs first, then the activity finishes.
		casherCash.finish();
	}
}
