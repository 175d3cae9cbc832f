package com.quavanor.app.activity.my;

import android.os.Handler;
import android.os.Message;

/** {@link Act_changeStore}'s handler: the status request's timeout message shows the loading dialog. */
class ChangeStoreHandlerCallback implements Handler.Callback {

    private final Act_changeStore activity;

    ChangeStoreHandlerCallback(Act_changeStore activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == Act_changeStore.MSG_TIMEOUT) {
            activity.showLoading();
            return true;
        }
        return false;
    }
}
