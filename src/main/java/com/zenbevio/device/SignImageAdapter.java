/*
 * Listener for getSignImage. The image bytes go unchanged to onSignImage, error code 20 becomes
 * INVALID_ICC_DATA, and every other code becomes CANCEL, so each reply produces exactly one
 * callback.
 */
package com.zenbevio.device;

import android.util.Log;

import com.dspread.xpos.QPOSService;
import com.landi.mpos.reader.BasicReaderListeners;

class SignImageAdapter implements BasicReaderListeners.GetSignImageListener{
    final LianDiServiceAdapter owner;

    SignImageAdapter(LianDiServiceAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int errorCode, String message) {
        Log.e("LianDiServiceAdapter", "getSignImage onerror:" + errorCode + message);
        if(errorCode == 20) {
            owner.callback.onTransactionResult(QPOSService.TransactionResult.INVALID_ICC_DATA);
        }else {
            owner.callback.onTransactionResult(QPOSService.TransactionResult.CANCEL);
        }
    }

    @Override
    public void onGetSignImageSucc(byte[] bytes) {
        owner.callback.onSignImage(bytes);
    }
}
