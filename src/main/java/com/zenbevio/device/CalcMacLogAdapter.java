/*
 * Forwards a computed MAC as hex to the owning adapter's callback, like CalcMacAdapter, but errors
 * are only logged and no result of any kind reaches the callback.
 */
package com.zenbevio.device;

import android.util.Log;

import com.landi.mpos.reader.BasicReaderListeners;
import com.zenbevio.device.util.HexUtil;

class CalcMacLogAdapter implements BasicReaderListeners.CalcMacListener {

    CalcMacLogAdapter(LianDiServiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCalcMacSucc(byte[] mac) {
        adapter.callback.onCalcMacResult(HexUtil.bytesToHex(mac));
    }

    @Override
    public void onError(int code, String message) {
        Log.e("LianDiServiceAdapter", "CalcMacListener" + code + message);
    }

    final LianDiServiceAdapter adapter;
}
