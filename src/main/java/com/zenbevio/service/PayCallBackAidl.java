package com.zenbevio.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The payer's callback into the pay service (in-process binder): open the pay screen, report the end. */
public interface PayCallBackAidl extends IInterface {

    void startActivity(String packageName, String className, int callingPid, Bundle bundle) throws RemoteException;

    boolean isHideLoadingScreen() throws RemoteException;

    void payend(boolean success, String result) throws RemoteException;

    abstract class Stub extends Binder implements PayCallBackAidl {
        private static final String DESCRIPTOR = "com.zenbevio.service.PayCallBackAidl";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
