/*
 * Takes the card data returned when the Qpboc trade starts and moves on to PIN entry: track 2, TLV
 * and card serial go into a map, and the PIN pad is opened for the returned card number and the
 * adapter's amount. InputPinAdapter then adds the PIN block and reports the map.
 */
package com.zenbevio.device;

import android.util.Log;

import com.landi.android.mpos.reader.model.InputPinParameter;
import com.landi.mpos.reader.BasicReaderListeners;

import java.util.Hashtable;

class QpbocStartAdapter  implements BasicReaderListeners.QpbocStartListener {
    QpbocStartAdapter(LianDiServiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String message) {
        // Errors are only logged; no transaction result is sent to the callback from here.
        Log.e("LianDiServiceAdapter", "qpbocStartTrade :" + code + message);

    }

    @Override
    public void onQpbocStartSucc(BasicReaderListeners.QpbocStartTrade trade, String tlv, String cardNo, String track2,
            String serial, String reserved1, String reserved2) {// tlv:TLV;
                                       // cardNo:卡号；track2:二磁道数据；serial：卡序列号

        Hashtable<String, String> map = new Hashtable<>();
        map.put("encTrack2", track2);
        map.put("tlv", tlv);
        map.put("serial",serial);

        InputPinParameter parameter = new InputPinParameter();
        // Same timeout value as the magnetic-stripe PIN entry in TrackDataAdapter.
        parameter.setTimeout(180L);
        parameter.setCardNO(cardNo);
        parameter.setAmount(adapter.amount);
        adapter.device.inputPin(parameter, new InputPinAdapter(this, map));

    }

    final LianDiServiceAdapter adapter;
}
