/*
 * Final step of the work-key update chain begun by LoadPinKeyAdapter: the MAC key load outcome
 * becomes the single UPDATE_SUCCESS or UPDATE_FAIL sent to the callback, which is reached through
 * the PIN-key listener's adapter.
 */
package com.zenbevio.device;

import android.util.Log;

import com.dspread.xpos.QPOSService;
import com.landi.mpos.reader.BasicReaderListeners;

class LoadMacKeyAdapter  implements BasicReaderListeners.LoadMacKeyListener {

    LoadMacKeyAdapter(LoadPinKeyAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onError(int code, String message) {
        Log.e("LianDiServiceAdapter", "loadMacKey :" + code + message);
        outer.adapter.callback.onUpdateWorkKeyResult(QPOSService.UpdateInformationResult.UPDATE_FAIL);
    }

    @Override
    public void onLoadMacKeySucc() {
        outer.adapter.callback.onUpdateWorkKeyResult(QPOSService.UpdateInformationResult.UPDATE_SUCCESS);
    }

    final LoadPinKeyAdapter outer;
}
