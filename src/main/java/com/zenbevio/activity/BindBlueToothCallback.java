/*
 * Finishes POS binding for the BindBlueTooth screen. When the bind task reports success, the
 * returned mposId and posMac are written into the stored account, the activity's posAddress is
 * saved as the POS id, a success toast is shown unless bindType is "0", and the screen moves on.
 * Errors get only the base task's handling.
 */
package com.zenbevio.activity;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zenbevio.model.PayOrder2;
import com.zenbevio.config.SdkPreferences;
import com.zenbevio.trans.MachineBindTask;
import com.zenbevio.util.ResourceUtil;

import org.json.JSONObject;

class BindBlueToothCallback extends MachineBindTask {
	final BindBlueTooth bindBlueTooth;

	BindBlueToothCallback(BindBlueTooth bindBlueTooth, Context context, int messageId) {
		super(context, messageId);
		this.bindBlueTooth = bindBlueTooth;
	}

	@Override
	public void onBound(String mposId, String posMac) {
		// The account is loaded, changed and saved back, so its other fields stay as they were;
		// the load uses the activity and the save uses the task's context.
		PayOrder2 payOrder = SdkPreferences.loadAccount(bindBlueTooth);
		payOrder.mposId = mposId;
		payOrder.posMac = posMac;
		SdkPreferences.saveAccount(super.context, payOrder);
		// This saves the activity's posAddress, not the posMac argument received above.
		SdkPreferences.savePosId(bindBlueTooth, bindBlueTooth.posAddress);

		// Only a bindType of exactly "0" skips the toast; equals is called on bindType, so
		// bindType must not be null.
		if (!bindBlueTooth.casherInfo.bindType.equals("0"))
		{
			Toast toast = Toast.makeText(bindBlueTooth,
					ResourceUtil.getStringId(bindBlueTooth, "ll_setting_bind_bt_suc"), Toast.LENGTH_SHORT);
			if(toast instanceof Toast){
				VdsAgent.showToast(toast);
			}else{
				toast.show();
			}
		}
		bindBlueTooth.startNextActivity();
	}

	@Override
	public void showError(JSONObject json, String code, String message) {
		super.showError(json, code, message);
	}
}
