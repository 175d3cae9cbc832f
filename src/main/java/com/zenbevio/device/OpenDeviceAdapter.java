/*
 * Passed to the LianDiServiceAdapter constructor and used by ConnectTask when opening the reader.
 * A successful open becomes onDeviceConnected, and a failed one is reported as CMD_TIMEOUT to the
 * callback given here.
 */
package com.zenbevio.device;

import android.util.Log;

import com.dspread.xpos.QPOSService;
import com.landi.mpos.reader.BasicReaderListeners;

public class OpenDeviceAdapter implements BasicReaderListeners.OpenDeviceListener{

    private CardReaderListener callback;
    public OpenDeviceAdapter(CardReaderListener callback) {
        this.callback = callback;
    }

    @Override
    public void openFail() {
        Log.i("LianDiListener", "open bluetooth Fail");
        callback.onError(QPOSService.Error.CMD_TIMEOUT);
    }

    @Override
    public void openSucc() {
        callback.onDeviceConnected();
    }
}
