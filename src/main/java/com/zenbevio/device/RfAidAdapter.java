/*
 * Completes the contactless branch of the waiting-card step: when the reader accepts the AID
 * parameters, the callback is told the card is NOT_ICC; if loading fails, the transaction ends
 * instead.
 */
package com.zenbevio.device;

import android.util.Log;

import com.dspread.xpos.QPOSService;
import com.landi.mpos.reader.BasicReaderListeners;

/**
 * 添加非接触Aid回调 QPOSService <- BasicReaderListeners
 */

class RfAidAdapter implements BasicReaderListeners.AddAidListener {

    RfAidAdapter(WaitingCardAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onAddAidSucc() {
        outer.adapter.callback.onDoTradeResult(QPOSService.DoTradeResult.NOT_ICC, null);
    }

    @Override
    public void onError(int code, String message) {
        // Code 20 gives FALLBACK and all others CANCEL, matching the contact-card handler.
        Log.e("LianDiServiceAdapter", "RF_CARD: AddAidListener" + code + message);
        // 20：降级
        if (code == 20) {
            outer.adapter.callback.onTransactionResult(QPOSService.TransactionResult.FALLBACK);
        } else {
            outer.adapter.callback.onTransactionResult(QPOSService.TransactionResult.CANCEL);

        }
    }

    final WaitingCardAdapter outer;
}
