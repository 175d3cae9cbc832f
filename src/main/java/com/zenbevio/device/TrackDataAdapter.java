/*
 * Handles the magnetic-stripe branch of the waiting-card step: track data read from the card is
 * stored in a map, and the PAN derived from track 2 opens PIN entry for the adapter's amount.
 * TrackInputPinAdapter then adds the PIN block and reports the map. A read failure is reported as
 * BAD_SWIPE with no data rather than as a transaction result.
 */
package com.zenbevio.device;

import android.util.Log;

import com.dspread.xpos.QPOSService;
import com.landi.android.mpos.reader.model.InputPinParameter;
import com.landi.mpos.reader.BasicReaderListeners;

import java.util.Hashtable;

/**
 * 获取磁道数据回调 QPOSService <- BasicReaderListeners
 */

class TrackDataAdapter  implements BasicReaderListeners.GetTrackDataPlainListener {

    TrackDataAdapter(WaitingCardAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onError(int code, String message) {
        Log.e("LianDiServiceAdapter", "getTrackDataPlain  onError：" + code + message);
        outer.adapter.callback.onDoTradeResult(QPOSService.DoTradeResult.BAD_SWIPE, null);
    }

    @Override
    public void onGetTrackDataPlainSucc(String track1, String track2, String track3) {// track2:二磁道数据
                                                                                      // track3：三磁道数据


        Hashtable<String, String> map = new Hashtable<>();
        map.put("encTrack2", track2);
        map.put("encTrack3", track3);

        // The card number given to the PIN pad is derived from track 2 by the owning adapter's
        // normalizePan, not read separately from the card.
        String pan = outer.adapter.normalizePan(track2);

        InputPinParameter parameter = new InputPinParameter();
        parameter.setTimeout(180L);
        parameter.setCardNO(pan);
        parameter.setAmount(outer.adapter.amount);

        outer.adapter.device.inputPin(parameter, new TrackInputPinAdapter(this, map));
    }

    final WaitingCardAdapter outer;

}
