package com.quavanor.mobile.fddim.handler;

import android.util.Log;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMClientEventHandler;

/** Tracks whether the IM client is connected (login, pause, resume, offline). */
public class LCIMClientEventHandler extends AVIMClientEventHandler {

    private static LCIMClientEventHandler instance;
    private volatile boolean connect = false;

    public static synchronized LCIMClientEventHandler getInstance() {
        if (instance == null) {
            instance = new LCIMClientEventHandler();
        }
        return instance;
    }

    public boolean isConnect() {
        return connect;
    }

    /** Records the new state and logs why it changed. */
    public void setConnectAndNotify(boolean isConnect, String reason) {
        connect = isConnect;
        Log.d("LCIMClientEventHandler", "connect=" + isConnect + " (" + reason + ")");
    }

    @Override
    public void onConnectionPaused(AVIMClient client) {
        setConnectAndNotify(false, "connection_paused");
    }

    @Override
    public void onConnectionResume(AVIMClient client) {
        setConnectAndNotify(true, "connection_resume");
    }

    @Override
    public void onClientOffline(AVIMClient client, int code) {
        setConnectAndNotify(false, "client_offline_" + code);
    }
}
