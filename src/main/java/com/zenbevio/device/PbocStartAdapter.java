/*
 * Final listener of startEmv. On success it adds the hex IC card data and the uppercase hex PIN
 * block to the table shared with EmvProcessAdapter, copies every entry into a JSON object, and
 * hands its text to onEmvResult. Error code 20 is reported as FALLBACK and every other code as
 * CANCEL.
 */
package com.zenbevio.device;

import android.util.Log;

import com.dspread.xpos.QPOSService;
import com.landi.android.mpos.reader.PBOCStartListener;
import com.landi.android.mpos.reader.model.StartPBOCResult;
import com.zenbevio.device.util.HexUtil;

import java.util.Hashtable;

import org.json.JSONObject;

class PbocStartAdapter implements PBOCStartListener{
	final LianDiServiceAdapter service;
    private final Hashtable resultMap;

    PbocStartAdapter(LianDiServiceAdapter lianDiServiceAdapter, Hashtable resultMap){
        this.service = lianDiServiceAdapter;
        this.resultMap = resultMap;
    }

    @Override
    public void onError(int errorCode, String message) {
        Log.e("LianDiServiceAdapter", "PBOCStartListener onerror:" + errorCode + message);
        if(errorCode == 20) {
            service.callback.onTransactionResult(QPOSService.TransactionResult.FALLBACK);
        }else {
            service.callback.onTransactionResult(QPOSService.TransactionResult.CANCEL);
        }
    }

    @Override
    public void onPBOCStartSuccess(StartPBOCResult startPBOCResult) {
        resultMap.put("iccdata", HexUtil.bytesToHex(startPBOCResult.getICCardData()));
        resultMap.put("pinBlock", HexUtil.bytesToHex(startPBOCResult.getPwdData()).toUpperCase());

        JSONObject retJson = new JSONObject();
        try {
            // If a value is not a String, the cast fails and onError is reported. onEmvResult
            // still runs afterwards, with only the entries copied before the failure.
            for (Object outAmt:resultMap.keySet()){
                String outKey = (String) outAmt;
                String outVal = (String)resultMap.get(outKey);
                retJson.put(outKey, outVal);
            }
        } catch (Exception e) {
            service.callback.onError(QPOSService.Error.EMV_CAPK_CFG_ERROR);
        }
        service.callback.onEmvResult(retJson.toString());
    }
}
