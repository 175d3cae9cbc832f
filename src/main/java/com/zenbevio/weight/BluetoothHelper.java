package com.zenbevio.weight;

import android.bluetooth.BluetoothAdapter;

/** The phone's Bluetooth adapter, through which the readers are found and paired. */
public class BluetoothHelper {
    private static final BluetoothHelper instance = new BluetoothHelper();

    public static BluetoothHelper getInstance() { return instance; }

    public BluetoothAdapter getAdapter() { return BluetoothAdapter.getDefaultAdapter(); }

    public boolean isBluetoothAvailable() { return getAdapter() != null; }

    /** Switches Bluetooth on when it is off. */
    public void initialize() {
        BluetoothAdapter adapter = getAdapter();
        if (adapter != null && !adapter.isEnabled()) adapter.enable();
    }

    public boolean isSupported() { return isBluetoothAvailable(); }

    public void enable() { initialize(); }

    public void cancelDiscovery() {
        BluetoothAdapter adapter = getAdapter();
        if (adapter != null) adapter.cancelDiscovery();
    }

    public void stopDiscovery() { cancelDiscovery(); }
}
