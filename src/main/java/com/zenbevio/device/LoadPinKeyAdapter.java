/*
 * First half of a two-step work-key update: after the PIN key loads, this listener loads the MAC
 * key it was constructed with and hands the outcome to LoadMacKeyAdapter, so the callback hears
 * success only once both keys are loaded.
 */
package com.zenbevio.device;

import android.util.Log;

import com.dspread.xpos.QPOSService;
import com.landi.mpos.reader.BasicReaderListeners;
import com.zenbevio.device.util.HexUtil;

class LoadPinKeyAdapter  implements BasicReaderListeners.LoadPinKeyListener {

    LoadPinKeyAdapter(LianDiServiceAdapter adapter, String macKey, String macCheckDigit) {
        this.macKey = macKey;
        this.macCheckDigit = macCheckDigit;
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String message) {
        Log.e("LianDiServiceAdapter", "loadPinKey :" + code + message);
        // A PIN-key failure stops the chain here; the MAC key is never loaded.
        adapter.callback.onUpdateWorkKeyResult(QPOSService.UpdateInformationResult.UPDATE_FAIL);
    }

    @Override
    public void onLoadPinKeySucc() {
        // The check digit hex is appended to the key hex before conversion, so the reader receives
        // key and check value as one byte array.
        byte[] key = HexUtil.hexToKeyBytes(macKey + macCheckDigit);
        adapter.device.loadMacKey((byte) 0, key, new LoadMacKeyAdapter(this));
    }

    final LianDiServiceAdapter adapter;
    private final String macKey;
    private final String macCheckDigit;
}
