/*
 * Finishes PIN entry for the Qpboc path: the encrypted PIN is hex-encoded, uppercased and added as
 * pinBlock to the card data map built by QpbocStartAdapter, and the whole map is reported as an
 * MCR trade result. PIN-entry errors end the transaction instead.
 */
package com.zenbevio.device;

import android.util.Log;

import com.dspread.xpos.QPOSService;
import com.landi.mpos.reader.BasicReaderListeners;
import com.zenbevio.device.util.HexUtil;

import java.util.Hashtable;

/**
 * 输入密码结果回调 QPOSService <- BasicReaderListeners
 */

class InputPinAdapter implements BasicReaderListeners.InputPinListener {
    /**
     * Created by QpbocStartAdapter holding encTrack2, tlv and serial; this listener only adds
     * pinBlock before passing the map on.
     */
    private final Hashtable map;

    InputPinAdapter(QpbocStartAdapter outer, Hashtable map) {
        this.outer = outer;
        this.map =map;
    }

    @Override
    public void onError(int code, String message) {
        Log.e("LianDiServiceAdapter", "qpbocStartTrade inputPin onerror:" + code + message);

        // Code 20 maps to FALLBACK, any other code to CANCEL.
        if (code == 20) {
            outer.adapter.callback.onTransactionResult(QPOSService.TransactionResult.FALLBACK);
        } else {
            outer.adapter.callback.onTransactionResult(QPOSService.TransactionResult.CANCEL);

        }
    }

    @Override
    public void onInputPinSucc(byte[] pinData) {
        String pinBlock = HexUtil.bytesToHex(pinData);
        map.put("pinBlock",pinBlock.toUpperCase());
        outer.adapter.callback.onDoTradeResult(QPOSService.DoTradeResult.MCR, map);
    }

    final QpbocStartAdapter outer;
}
