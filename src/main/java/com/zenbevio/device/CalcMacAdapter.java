/*
 * Bridges the reader's MAC-calculation listener to the owning adapter's callback: a computed MAC
 * is passed on as a hex string, and any error is logged and then ends the whole transaction as
 * DECLINED.
 */
package com.zenbevio.device;

import android.util.Log;

import com.dspread.xpos.QPOSService;
import com.landi.mpos.reader.BasicReaderListeners;
import com.zenbevio.device.util.HexUtil;

/**
 * 计算卡片mac值回调 QPOSService <- BasicReaderListeners
 */

class CalcMacAdapter implements BasicReaderListeners.CalcMacListener {

    CalcMacAdapter(LianDiServiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCalcMacSucc(byte[] mac) {
        adapter.callback.onCalcMacResult(HexUtil.bytesToHex(mac));
    }

    @Override
    public void onError(int code, String message) {
        Log.e("LianDiServiceAdapter", "CalcMacListener" + code + message);
        // A MAC failure here aborts the trade, unlike CalcMacLogAdapter, which only logs the same
        // error.
        adapter.callback.onTransactionResult(QPOSService.TransactionResult.DECLINED);
    }

    final LianDiServiceAdapter adapter;
}
