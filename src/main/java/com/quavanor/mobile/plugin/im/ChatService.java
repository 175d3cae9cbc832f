package com.quavanor.mobile.plugin.im;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.gotye.api.GotyeAPI;

/**
 * Keeps the chat's IM connection alive in the background while a user is signed in to the IM
 * API; with nobody signed in there is nothing to keep and it stops at once.
 */
public class ChatService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (GotyeAPI.getInstance().getCurrentLoginUser() == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
