package com.norvedex.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.norvedex.core.model.AipGlobalParams;

/** Background service of the reader app; while it runs it is AipGlobalParams.tcUploadService, which the exit stops. */
public class TCUploadService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        AipGlobalParams.tcUploadService = this;
    }

    @Override
    public void onDestroy() {
        if (AipGlobalParams.tcUploadService == this) {
            AipGlobalParams.tcUploadService = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
