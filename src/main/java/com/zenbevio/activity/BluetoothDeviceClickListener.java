/*
 * Handles a tap on a discovered device row in ReprintOrder: it stops any discovery in progress,
 * records the chosen device's address on the owner and starts the loading step.
 */
package com.zenbevio.activity;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.weight.BluetoothHelper;

class BluetoothDeviceClickListener implements AdapterView.OnItemClickListener {
    final ReprintOrder owner;

    BluetoothDeviceClickListener(ReprintOrder owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        VdsAgent.onItemClick(this, adapterView, view, position, id);
        // getAdapter can return null, so it is checked before asking whether discovery is running.
        if (BluetoothHelper.getInstance().getAdapter() != null && BluetoothHelper.getInstance().getAdapter().isDiscovering()) {
            BluetoothHelper.getInstance().cancelDiscovery();
        }
        // Because getItemId returns the position, the id is the row index into deviceItems.
        int index = (int) id;
        BluetoothDevice device = (BluetoothDevice) this.owner.deviceItems.get(index);
        this.owner.payOrderId = device.getAddress();
        // Discovery is also cancelled on the owner's static adapter, so scanning stops even when
        // the helper had no adapter and its branch was skipped.
        ReprintOrder.bluetoothAdapter.cancelDiscovery();
        this.owner.showLoading();

    }
}
