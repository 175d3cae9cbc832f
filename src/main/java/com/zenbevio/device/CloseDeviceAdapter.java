/*
 * Listener handed to the reader's closeDevice call. A successful close is only logged and nothing
 * is forwarded to the CardReaderListener.
 */
package com.zenbevio.device;

import android.util.Log;

import com.landi.mpos.reader.BasicReaderListeners;

class CloseDeviceAdapter implements BasicReaderListeners.CloseDeviceListener{
    final LianDiServiceAdapter service;

    CloseDeviceAdapter(LianDiServiceAdapter service){
        this.service = service;
    }

        @Override
        public void closeSucc() {
            Log.e("LianDiServiceAdapter", "closeSucc");
        }
}
