/*
 * Reports the result of the reader's online data step. An option named "APPROVE" yields APPROVED,
 * and the returned IC card data is then committed as hex to the owner's "TLV_CONTENT" preferences
 * through its shared editor. Any other option, and any error, yields INVALID_ICC_DATA.
 */
package com.zenbevio.device;

import android.util.Log;

import com.dspread.xpos.QPOSService;
import com.landi.android.mpos.reader.PBOCOnlineDataProcessListener;
import com.landi.android.mpos.reader.model.OnlineDataProcessResult;
import com.landi.mpos.util.ByteUtils;

class OnlineDataAdapter implements PBOCOnlineDataProcessListener {
	final LianDiServiceAdapter owner;

	OnlineDataAdapter(LianDiServiceAdapter owner){
        this.owner = owner;
    }

    @Override
    public void onError(int errorCode, String message) {
        Log.e("LianDiServiceAdapter", "PBOCOnlineDataProcessListener :" + errorCode + message);
        owner.callback.onTransactionResult(QPOSService.TransactionResult.INVALID_ICC_DATA);
    }

    @Override
    public void onPBOCOnlineDataProcess(OnlineDataProcessResult result) {
        Log.v("LianDiServiceAdapter","onPBOCOnlineDataProcess-name"+result.getOnlineDataProcessOption().name());
        if(result.getOnlineDataProcessOption().name().equals("APPROVE")){
            // The callback hears APPROVED before the card data is committed, so a listener that
            // reads the preferences inside this call will not find the new data yet.
            owner.callback.onTransactionResult(QPOSService.TransactionResult.APPROVED);
            byte[] cardData=result.getICCardData();
            Log.v("LianDiServiceAdapter","onPBOCOnlineDataProcess-cardData:"+cardData);
            String data= ByteUtils.byteArray2HexString(cardData);
            owner.prefsEditor.putString("", data);
            owner.prefsEditor.commit();
        }else{
            owner.callback.onTransactionResult(QPOSService.TransactionResult.INVALID_ICC_DATA);
        }
    }
}
