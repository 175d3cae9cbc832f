/*
 * Turns the reader's device-info reply into CardReaderListener calls. Success passes a table whose
 * "posId" entry is the pinpad serial number, and every error is reported as CMD_TIMEOUT whatever
 * its code.
 */
package com.zenbevio.device;

import android.util.Log;

import com.dspread.xpos.QPOSService;
import com.landi.mpos.reader.BasicReaderListeners;
import com.landi.mpos.reader.model.MPosDeviceInfo;

import java.util.Hashtable;

class DeviceInfoAdapter implements BasicReaderListeners.GetDeviceInfoListener{

	final LianDiServiceAdapter owner;
	DeviceInfoAdapter(LianDiServiceAdapter owner){
		this.owner = owner;
	}

	@Override
	public void onError(int errorCode, String message) {
		Log.e("LianDiServiceAdapter", "getDeviceInfo onerroe" + errorCode + "\u3000\u3000\u3000\u3000\u3000\u3000" + message);
		owner.callback.onError(QPOSService.Error.CMD_TIMEOUT);
	}

	@Override
	public void onGetDeviceInfoSucc(MPosDeviceInfo mPosDeviceInfo) {
		// Hashtable rejects null values, so a missing serial number throws here and never reaches
		// the callback.
		Hashtable<String, String> deviceInfo = new Hashtable<String, String>();
		deviceInfo.put("posId", mPosDeviceInfo.pinpadSN);
		owner.callback.onDeviceInfo(deviceInfo);
	}
}
