/*
 * Watches Bluetooth broadcasts for the CasherQrCode screen. A found device whose name equals the
 * order's mposId stops discovery, records its address and starts the pay-state request. Turning
 * the adapter off shows a toast. When discovery finishes with posAddress still empty, any POS
 * dialog is replaced by a not-found dialog that offers cancel or retry. posAddress must be
 * non-null by then, since equals is called on it.
 */
package com.zenbevio.activity;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zenbevio.dialog.DialogFactory;
import com.zenbevio.util.DialogUtil;
import com.zenbevio.util.ResourceUtil;

class BluetoothReceiver extends BroadcastReceiver {
	final CasherQrCode casherQrCode;

	BluetoothReceiver(CasherQrCode casherQrCode) {
		super();
		this.casherQrCode = casherQrCode;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("android.bluetooth.device.action.FOUND".equals(action)) {
			BluetoothDevice device = (BluetoothDevice) intent
					.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
			// Devices without a name cannot be the bound POS
			if (device.getName() != null && device.getName().equals(
					casherQrCode.order.mposId)) {
				// Stopping discovery here leads to DISCOVERY_FINISHED, but posAddress is already
				// filled by then, so no not-found dialog appears.
				CasherQrCode.bluetoothAdapter.cancelDiscovery();
				casherQrCode.posAddress = device.getAddress();
				casherQrCode.requestPayState();
			}
		} else if (action.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
			if (!CasherQrCode.bluetoothAdapter.isEnabled()) {
				Toast toast = Toast.makeText(casherQrCode,
							ResourceUtil.getStringId(casherQrCode, "ll_closed_bluetooth"), Toast.LENGTH_SHORT);
				if(toast instanceof Toast){
					VdsAgent.showToast(toast);
				}else{
					toast.show();
				}
			}

		} else if (action.equals("android.bluetooth.adapter.action.DISCOVERY_FINISHED")
				&& casherQrCode.posAddress.equals("")) {
			// The loading dialog is dismissed directly. The old posDialog goes through DialogUtil
			// before the field is overwritten, so no POS dialog is left open without a reference.
			if (casherQrCode.loadingDialog != null)
				casherQrCode.loadingDialog.dismiss();
			DialogUtil.dismissDialog(casherQrCode.posDialog);
			casherQrCode.posDialog = DialogFactory.showDialog(
					casherQrCode,
					casherQrCode.getString(ResourceUtil.getStringId(casherQrCode, "ll_swiping_nobt_find")),
					new BluetoothSearchCancelListener(this),
					ResourceUtil.getStringId(casherQrCode, "ll_dialog_cancel"),
					new BluetoothEnableClickListener(this),
					ResourceUtil.getStringId(casherQrCode, "ll_dialog_again_conn"));
			// Touching outside cannot close it, so the user must pick cancel or retry.
			casherQrCode.posDialog.setCanceledOnTouchOutside(false);
		}
	}
}
