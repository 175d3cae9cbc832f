package com.quavanor.app.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push SDK's own service, declared under the app's name (PushManager.initialize); the SDK does the
 * work, so nothing binds to it here.
 */
public class MyPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
