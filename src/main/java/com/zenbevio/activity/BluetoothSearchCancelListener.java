/*
 * Handles the cancel button of the device-not-found dialog built by BluetoothReceiver. It
 * dismisses that dialog through the receiver's activity reference and then closes the CasherQrCode
 * screen.
 */
package com.zenbevio.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.util.DialogUtil;

class BluetoothSearchCancelListener implements android.view.View.OnClickListener {
	final BluetoothReceiver receiver;

	BluetoothSearchCancelListener(BluetoothReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	@Instrumented
    public void onClick(View view) {
		VdsAgent.onClick(this, view);

		DialogUtil.dismissDialog(receiver.casherQrCode.posDialog);
		receiver.casherQrCode.finish();
	}
}
