/*
 * Listener for the QR-code image call made by createQrCode. Success reports nothing. Errors 36368,
 * 36369 and 0x0014 map to FALLBACK, CANCEL and SELECT_APP_FAIL; any other code is only logged, and
 * the callback hears nothing for it.
 */
package com.zenbevio.device;

import android.util.Log;

import com.dspread.xpos.QPOSService;
import com.landi.mpos.reader.BasicReaderListeners;

class QrCodeAdapter implements BasicReaderListeners.CreateQrCodeImageListener{
    final LianDiServiceAdapter owner;

    QrCodeAdapter(LianDiServiceAdapter owner){
        this.owner = owner;
    }

    @Override
    public void onCreateQrCodeImageSucc() {

    }

    @Override
    public void onError(int errorCode, String message) {
        Log.e("LianDiServiceAdapter", "craeteQrcodImage onerror" + errorCode + message);
        if (errorCode == 36368) {
            owner.callback.onTransactionResult(QPOSService.TransactionResult.FALLBACK);
        } else if (errorCode == 36369) {
            owner.callback.onTransactionResult(QPOSService.TransactionResult.CANCEL);
        } else if (errorCode == 0x0014) {
            owner.callback.onTransactionResult(QPOSService.TransactionResult.SELECT_APP_FAIL);
        }
    }
}
