// Stand-in for the Landi allinpay mPOS reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.mpos.allinpay.reader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.landicorp.mpos.allinpay.reader.model.AIPDeviceInfo;

import java.util.ArrayList;

/** Picks the reader for a model name, and searches for readers. */
public class AIPReaderFactoryManager {

    public interface DeviceSearchListener {
        void discoverOneDevice(AIPDeviceInfo info);

        void discoverComplete();
    }

    public static class Factory {
        public AIPReaderInterface getAIPReaderInstance() {
            return AIPReader.getInstance();
        }
    }

    private static final Factory FACTORY = new Factory();

    /** Every supported model (M35, M36, ...) is served by the one simulated reader. */
    public static Factory getFactory(String deviceName) {
        return FACTORY;
    }

    /** Reports each known reader, then the end of the search, on the main thread. */
    public static void searchDevice(long timeoutMs, Activity activity, final DeviceSearchListener listener) {
        final ArrayList<AIPDeviceInfo> found = new ArrayList<>(AIPReader.devices);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (AIPDeviceInfo info : found) {
                    listener.discoverOneDevice(info);
                }
                listener.discoverComplete();
            }
        });
    }
}
