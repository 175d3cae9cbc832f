/*
 * Ends the magnetic-stripe flow: the PIN block is hex-encoded, uppercased and added to the track
 * map from TrackDataAdapter, which is then reported as an MCR result; any PIN error declines the
 * transaction.
 */
package com.zenbevio.device;

import android.util.Log;

import com.dspread.xpos.QPOSService;
import com.landi.mpos.reader.BasicReaderListeners;
import com.zenbevio.device.util.HexUtil;

import java.util.Hashtable;

class TrackInputPinAdapter implements BasicReaderListeners.InputPinListener {
    private final Hashtable map;

    TrackInputPinAdapter(TrackDataAdapter outer, Hashtable map) {
        this.outer = outer;
        this.map =map;
    }

    @Override
    public void onError(int code, String message) {
        Log.e("LianDiServiceAdapter", "inputPin onerror:" + code + message);

        // Unlike the Qpboc PIN handler, every error code here maps to DECLINED, with no FALLBACK
        // case.
        outer.outer.adapter.callback.onTransactionResult(QPOSService.TransactionResult.DECLINED);
    }

    @Override
    public void onInputPinSucc(byte[] pinData) {
        String pinBlock = HexUtil.bytesToHex(pinData);
        map.put("pinBlock", pinBlock.toUpperCase());
        outer.outer.adapter.callback.onDoTradeResult(QPOSService.DoTradeResult.MCR, map);
    }

    final TrackDataAdapter outer;
}
