package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.model.PayResult;
import com.zenbevio.trans.SuccessQrcodeTask;
import com.zenbevio.util.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles one poll result for CasherQrCode.
 */
class QrCodePayCallback extends SuccessQrcodeTask {
	final QrCodePollTask task;

	QrCodePayCallback(QrCodePollTask qrcodepolltask, Context context) {
		super(context);
		this.task = qrcodepolltask;
	}

	@Override
	public void onQrcodeQueried(String s, String s1, String s2, String s3,
			String s4, String s5) {
		// Only status "0" ends polling: the result goes to session if one is set, then the timer
		// stops and the activity finishes. Other statuses leave the timer running.
		if (s.equals("0"))
		{
			if (task.casherQrCode.session != null)
			{
				JSONObject obj = null;
				try
				{
					// Fields are written into the object under "json" in the template, then stored
					// back under that key.
					obj = new JSONObject(PayResult.RESULT_TEMPLATE);
					String s6 = obj.optString("json", "");
					JSONObject obj2 = new JSONObject(s6);
					obj2.put("oid_goodsorder", s1);
					obj2.put("dt_finish", s2);
					obj2.put("price_goods", task.casherQrCode.money);
					obj2.put("type_pay", s3);
					// Only the last 8 characters of the POS id are reported
					String s7;
					// Example: "1234567890" gives "34567890". Values shorter than 8 characters
					// give an empty string.
					if (!DialogUtil.isEmpty(s4) && s4.length() >= 8)
						s7 = s4.substring(-8 + s4.length(), s4.length());
					else
						s7 = "";
					obj2.put("pos_id", s7);
					obj2.put("type_order", s5);
					obj.put("json", obj2);
				}
				catch (JSONException jsonexception)
				{
					jsonexception.printStackTrace();
				}
				task.casherQrCode.session.onPayResult(new PayResult(obj.toString()));
			}
			task.casherQrCode.timer.cancel();
			task.casherQrCode.finish();
		}
	}

	@Override
	public void showError(JSONObject jsonobject, String s, String s1) {
		super.showError(jsonobject, s, s1);
		// Any error stops polling and closes the screen.
		task.casherQrCode.timer.cancel();
		task.casherQrCode.finish();
	}
}
