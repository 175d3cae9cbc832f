/*
 * Turns the reader's master-key load outcome into a boolean for the callback: true on success, or
 * false after logging the error code and message.
 */
package com.zenbevio.device;

import android.util.Log;

import com.landi.mpos.reader.BasicReaderListeners;

/**
 * 下载密钥回调 QPOSService <-BasicReaderListeners
 */

class LoadMasterKeyAdapter implements BasicReaderListeners.LoadMasterKeyListener {

    LoadMasterKeyAdapter(LianDiServiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String message) {
        Log.e("LianDiServiceAdapter", "loadMasterKey :" + code + message);
        // The callback gets no error code; the code and message appear only in the log.
        adapter.callback.onLoadMasterKeyResult(false);
    }

    @Override
    public void onLoadMasterKeySucc() {
        adapter.callback.onLoadMasterKeyResult(true);
    }

    final LianDiServiceAdapter adapter;
}
