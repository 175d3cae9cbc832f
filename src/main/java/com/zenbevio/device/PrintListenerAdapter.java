/*
 * Reports the end of a transaction from the outcome of a print job: a successful print means
 * APPROVED, and three specific error codes map to DECLINED, FALLBACK or CANCEL.
 */
package com.zenbevio.device;

import android.util.Log;

import com.dspread.xpos.QPOSService;
import com.landi.mpos.reader.BasicReaderListeners;

/**
 * 打印回调转换适配器 QPOSService <-> BasicReaderListeners
 */

class PrintListenerAdapter implements BasicReaderListeners.PrintListener {

    PrintListenerAdapter(LianDiServiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String message) {
        Log.e("LianDiServiceAdapter", "businessPrint :" + code + message);

        // Only codes 20, 36400 and 36401 are mapped; any other code is logged but sends no
        // transaction result, so the callback hears nothing.
        switch (code) {
            case 20:// DECLINE
                adapter.callback.onTransactionResult(QPOSService.TransactionResult.DECLINED);
                break;
            case 36400:// FALLBACK
                adapter.callback.onTransactionResult(QPOSService.TransactionResult.FALLBACK);
                break;
            case 36401:// CANCEL
                adapter.callback.onTransactionResult(QPOSService.TransactionResult.CANCEL);
                break;

        }
    }

    @Override
    public void onPrintSucc() {
        adapter.callback.onTransactionResult(QPOSService.TransactionResult.APPROVED);
    }

    final LianDiServiceAdapter adapter;
}
