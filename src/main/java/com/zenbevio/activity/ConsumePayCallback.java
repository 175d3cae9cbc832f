/*
 * Handles the outcome of sending the receipt for CardConsumeSuccess. Success closes the confirm
 * dialog and passes the result on. Failure shows the server's message and reopens the confirm
 * dialog.
 */
package com.zenbevio.activity;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zenbevio.task.SendReceiptTask;
import com.zenbevio.util.DialogUtil;

import org.json.JSONObject;

class ConsumePayCallback extends SendReceiptTask {
	final CardConsumeSuccess consumeSuccess;

	ConsumePayCallback(CardConsumeSuccess consumeSuccess, Context context, int messageId) {
		super(context, messageId);
		this.consumeSuccess = consumeSuccess;
	}

	@Override
	public void onSuccess(JSONObject json) {
		// The confirm dialog is closed before sendResult runs, so it does not stay open once the
		// result has been sent.
		DialogUtil.dismissDialog(consumeSuccess.confirmDialog);
		consumeSuccess.sendResult();
	}

	@Override
	public void showError(JSONObject json, String code, String message) {
		// The error message is shown and the confirm dialog reopened, so the user can try
		// again.
		Toast toast = Toast.makeText(consumeSuccess, message, Toast.LENGTH_SHORT);
		if(toast instanceof Toast){

			VdsAgent.showToast(toast);
		}else{
			toast.show();
		}
			consumeSuccess.showConfirmDialog();
	}
}
