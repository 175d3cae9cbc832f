/*
 * Checks one poll result of the QR code payment for CasherQrCode. A pay status of "0" fills the
 * PayResult template with the order details and passes it to the session, if there is one; it then
 * stops the polling timer and closes the screen. Any other status does nothing here. An error also
 * stops the timer and closes the screen, after the base task's handling.
 */
package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.model.PayResult;
import com.zenbevio.trans.SuccessQrcodeTask;
import com.zenbevio.util.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class QrCodePayCallback extends SuccessQrcodeTask {
	final QrCodePollTask task;

	QrCodePayCallback(QrCodePollTask task, Context context) {
		super(context);
		this.task = task;
	}

	@Override
	public void onQrcodeQueried(String payStatus, String orderId, String finishTime, String payType,
			String posId, String orderType) {
		if (payStatus.equals("0"))
		{
			if (task.casherQrCode.session != null)
			{
				JSONObject result = null;
				try
				{
					// The template's "json" entry is read as text and parsed again, so it must
					// hold a JSON object string.
					result = new JSONObject(PayResult.RESULT_TEMPLATE);
					String fieldsJson = result.optString("json", "");
					JSONObject fields = new JSONObject(fieldsJson);
					fields.put("oid_goodsorder", orderId);
					fields.put("dt_finish", finishTime);
					fields.put("price_goods", task.casherQrCode.money);
					fields.put("type_pay", payType);
					// Only the last 8 characters of the POS id are reported
					String shortPosId;
					// For example, a ten-character id "AB12345678" gives substring(2, 10), which
					// is "12345678". A null, empty or shorter id gives an empty string.
					if (!DialogUtil.isEmpty(posId) && posId.length() >= 8)
						shortPosId = posId.substring(-8 + posId.length(), posId.length());
					else
						shortPosId = "";
					fields.put("pos_id", shortPosId);
					fields.put("type_order", orderType);
					result.put("json", fields);
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
				task.casherQrCode.session.onPayResult(new PayResult(result.toString()));
			}
			// The timer is cancelled even when there is no session, so polling stops once the
			// order is paid either way.
			task.casherQrCode.timer.cancel();
			task.casherQrCode.finish();
		}
	}

	@Override
	public void showError(JSONObject json, String code, String message) {
		super.showError(json, code, message);
		task.casherQrCode.timer.cancel();
		task.casherQrCode.finish();
	}
}
