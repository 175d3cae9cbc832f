package com.zenbevio.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The Lianlian secure-pay service as the payer binds it (in-process binder). */
public interface PayServiceAidl extends IInterface {

    /** Pays the signed order (JSON) and returns the result JSON. */
    String pay(String payInfo) throws RemoteException;

    void registerCallback(PayCallBackAidl callback) throws RemoteException;

    void unregisterCallback(PayCallBackAidl callback) throws RemoteException;

    abstract class Stub extends Binder implements PayServiceAidl {
        private static final String DESCRIPTOR = "com.zenbevio.service.PayServiceAidl";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service of a binder from this process; null for any other binder. */
        public static PayServiceAidl asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof PayServiceAidl ? (PayServiceAidl) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
