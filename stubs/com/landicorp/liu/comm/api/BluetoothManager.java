// Stand-in for the Landi allinpay mPOS reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.liu.comm.api;

import android.bluetooth.BluetoothAdapter;

/** The reader library's Bluetooth discovery. */
public class BluetoothManager {
    private static final BluetoothManager sInstance = new BluetoothManager();

    public static BluetoothManager getInstance() {
        return sInstance;
    }

    /** Stops a running system Bluetooth discovery, if there is an adapter. */
    public void stopDiscovery() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
    }
}
