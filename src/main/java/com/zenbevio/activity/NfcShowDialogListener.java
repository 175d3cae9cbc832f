/*
 * Restarts card reading from the NFC dialog: a click dismisses the dialog, shows the progress
 * dialog and then starts the card reader, so progress is visible before reading begins.
 */
package com.zenbevio.activity;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class NfcShowDialogListener implements View.OnClickListener {
	final SwipingCardNFC nfcCard;

	NfcShowDialogListener(SwipingCardNFC nfcCard) {
		this.nfcCard = nfcCard;
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		DialogUtil.dismiss(nfcCard.dialog);
		Dialog dialog = nfcCard.progressDialog;

		if (!(dialog instanceof Dialog)) {
			dialog.show();
		} else {
			VdsAgent.showDialog(dialog);
		}

		nfcCard.startCardReader();
	}
}
