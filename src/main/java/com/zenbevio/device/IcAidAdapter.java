/*
 * Completes the contact-card branch that WaitingCardAdapter starts for an IC card: once the reader
 * accepts the AID parameters, the callback learns an ICC card is present; if loading fails, the
 * transaction ends instead.
 */
package com.zenbevio.device;

import android.util.Log;

import com.dspread.xpos.QPOSService;
import com.landi.mpos.reader.BasicReaderListeners;

/**
 * 添加接触式Aid参数回调 QPOSService <- BasicReaderListeners
 */

class IcAidAdapter implements BasicReaderListeners.AddAidListener {

    IcAidAdapter(WaitingCardAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onAddAidSucc() {
        outer.adapter.callback.onDoTradeResult(QPOSService.DoTradeResult.ICC, null);// 查询到卡
    }

    @Override
    public void onError(int code, String message) {
        // Code 20 yields FALLBACK and every other code yields CANCEL, so each error reports
        // exactly one transaction result.
        Log.e("LianDiServiceAdapter", "AddAidListener" + code + message);
        // 20：降级
        if (code == 20) {
            outer.adapter.callback.onTransactionResult(QPOSService.TransactionResult.FALLBACK);
        } else {
            outer.adapter.callback.onTransactionResult(QPOSService.TransactionResult.CANCEL);

        }


    }

    final WaitingCardAdapter outer;
}
