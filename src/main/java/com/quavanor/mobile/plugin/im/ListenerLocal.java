package com.quavanor.mobile.plugin.im;

import android.os.Handler;
import android.os.Message;

import com.gotye.api.GotyeMessage;

/** Main-thread end of the page's listenerHandler: a GotyeMessage posted from a worker is listed. */
class ListenerLocal implements Handler.Callback {

    private final QJChatPageActivity activity;

    ListenerLocal(QJChatPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.obj instanceof GotyeMessage && !activity.isFinishing()) {
            activity.addMessage((GotyeMessage) msg.obj);
            return true;
        }
        return false;
    }
}
