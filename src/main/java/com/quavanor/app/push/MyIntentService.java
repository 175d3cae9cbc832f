package com.quavanor.app.push;

import android.app.IntentService;
import android.content.Intent;

import com.quavanor.app.receiver.PushReceiver;

/**
 * Receives the push SDK's messages (action 10001 with "payload") and client id (action 10002 with
 * "clientid") and hands them to PushReceiver, which shows the message or keeps the id.
 */
public class MyIntentService extends IntentService {

    public MyIntentService() {
        super("MyIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            new PushReceiver().onReceive(this, intent);
        }
    }
}
