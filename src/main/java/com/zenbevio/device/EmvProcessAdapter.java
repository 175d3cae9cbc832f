/*
 * Receives the EMV process step started by LianDiServiceAdapter.startEmv. On success it writes the
 * track 2 data and the PAN serial into the table it shares with PbocStartAdapter, which later
 * copies that table into the JSON it reports. Nothing is reported to the callback on success, and
 * any error becomes EMV_APP_CFG_ERROR.
 */
package com.zenbevio.device;

import android.util.Log;

import com.dspread.xpos.QPOSService;
import com.landi.mpos.reader.BasicReaderListeners;
import com.landi.mpos.reader.model.MPosEMVProcessResult;

import java.util.Hashtable;

class EmvProcessAdapter implements BasicReaderListeners.EMVProcessListener{
	final LianDiServiceAdapter service;
	private final Hashtable resultMap;

	EmvProcessAdapter(LianDiServiceAdapter lianDiServiceAdapter, Hashtable resultMap){
        this.service = lianDiServiceAdapter;
        this.resultMap = resultMap;
    }

    @Override
    public void onEMVProcessSucc(MPosEMVProcessResult emvProcessResult) {
        resultMap.put("encTrack2", emvProcessResult.getTrack2());
        resultMap.put("", emvProcessResult.getPanSerial());
    }

    @Override
    public void onError(int errorCode, String message) {
        Log.e("LianDiServiceAdapter", "startPBOC onerror:"+errorCode + message);
        service.callback.onError(QPOSService.Error.EMV_APP_CFG_ERROR);
    }
}
