/*
 * Receives new terminal keys from the UpdateTmkTask request and loads them into the NFC screen's
 * card reader; if the request fails, a short toast is shown and the activity finishes.
 */
package com.zenbevio.activity;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zenbevio.device.CardReader;
import com.zenbevio.device.PosMode;
import com.zenbevio.task.UpdateTmkTask;
import com.zenbevio.util.DialogUtil;
import com.zenbevio.util.ResourceUtil;

import org.json.JSONObject;

class NfcPinCallback extends UpdateTmkTask {
	final SwipingCardNFC nfcCard;

	NfcPinCallback(SwipingCardNFC nfcCard, Context context) {
		super(context);
		this.nfcCard = nfcCard;
	}

	@Override
	public void onKeysReceived(String key, String checkValue) {
		CardReader cardReader;

		// LIANDI readers take the check value as received; every other reader mode gets it padded
		// toward 16 characters before updateKeys.
		if (nfcCard.cardReader.getPosMode() == PosMode.LIANDI) {
			cardReader = nfcCard.cardReader;
		} else {
			cardReader = nfcCard.cardReader;
			// For example, a check value of 8 characters gets DialogUtil.paddingString(8)
			// appended; one longer than 16 characters would pass a negative count.
			checkValue = new StringBuilder(String.valueOf(checkValue)).append(DialogUtil.paddingString(16 - checkValue.length())).toString();
		}

		cardReader.updateKeys(key, checkValue);
	}

	@Override
	public void showError(JSONObject result, String code, String message) {
		Toast toast = Toast.makeText(nfcCard, nfcCard.getString(ResourceUtil.getStringId(nfcCard, "ll_swiping_update_TMK")), Toast.LENGTH_SHORT);

		if (!(toast instanceof Toast)) {
			toast.show();
		} else {
			VdsAgent.showToast(toast);
		}

		nfcCard.finish();
	}
}
