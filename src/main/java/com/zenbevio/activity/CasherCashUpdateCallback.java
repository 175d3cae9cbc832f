/*
 * Receives the result of the cash order update for CasherCash. On success it moves straight to the
 * cash-out confirm request. On failure it replaces the loading dialog with a failure dialog: its
 * cancel button leaves the screen and its ok button repeats the cash-out request.
 */
package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.dialog.DialogFactory;
import com.zenbevio.trans.CashOrderTask;
import com.zenbevio.util.DialogUtil;
import com.zenbevio.util.ResourceUtil;

import org.json.JSONObject;

class CasherCashUpdateCallback extends CashOrderTask {
	final CasherCash casherCash;

	CasherCashUpdateCallback(CasherCash casherCash, Context context, int messageId) {
		super(context, messageId);
		this.casherCash = casherCash;
	}

	@Override
	public void onSuccess(JSONObject json) {
		casherCash.requestCashOutConfirm();
	}

	@Override
	public void showError(JSONObject json, String code, String message) {
		DialogUtil.dismissDialog(casherCash.loadingDialog);
		// The dialog is stored in loadingDialog so that both button listeners can reach and
		// dismiss it through this callback.
		casherCash.loadingDialog = DialogFactory.showDialog(
				casherCash,
				"订单更新失败，请重试！",
				new UpdateFailedExitListener(this),
				ResourceUtil.getStringId(casherCash, "ll_dialog_cancel"),
				new UpdateFailedRetryListener(this),
				ResourceUtil.getStringId(casherCash, "ll_dialog_ok_btn"));
	}
}
