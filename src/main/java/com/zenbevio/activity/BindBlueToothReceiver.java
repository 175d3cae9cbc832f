/*
 * Reacts to Bluetooth broadcasts for the BindBlueTooth screen by writing straight into that
 * activity's fields. Found devices whose names start with "M36" or "Y" are collected in its
 * foundDevices list and pushed to its list adapter. A switched-off adapter shows a toast, and the
 * end of discovery updates the scan state and unregisters the activity's discovery receiver.
 */
package com.zenbevio.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zenbevio.utils.ResourceUtil;

import java.util.ArrayList;

class BindBlueToothReceiver extends BroadcastReceiver {

    final BindBlueTooth bindBlueTooth;

    BindBlueToothReceiver(BindBlueTooth bindBlueTooth) {
        this.bindBlueTooth = bindBlueTooth;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            // Get the BluetoothDevice object from the Intent
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            // 发现新设备
            if (bindBlueTooth.foundDevices == null) {
                // The list is created on the first found device so that later broadcasts can
                // append to it.
                bindBlueTooth.foundDevices = new ArrayList<BluetoothDevice>();
            }
            // contains relies on BluetoothDevice equality, which compares hardware addresses, so a
            // device reported twice in one scan is listed only once.
            if (device != null && !bindBlueTooth.foundDevices.contains(device)) {
                if (device.getName() != null
                        && (device.getName().startsWith("M36") || device.getName().startsWith("Y"))) {
                    // The list becomes visible with the first matching device, and the adapter
                    // gets the whole list each time before it is told to redraw.
                    bindBlueTooth.deviceList
                            .setVisibility(View.VISIBLE);
                    bindBlueTooth.foundDevices.add(device);
                    bindBlueTooth.nextStepText.setText(ResourceUtil.getStringId(bindBlueTooth, "ll_bind_text_item"));
                    bindBlueTooth.deviceAdapter.setDevices(bindBlueTooth.foundDevices);
                    bindBlueTooth.deviceAdapter.notifyDataSetChanged();
                }
            }
        } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            // Only the switch-off case is handled here; turning Bluetooth on produces no reaction.
            if (!bindBlueTooth.bluetoothAdapter.isEnabled()) {
                Toast toast = Toast.makeText(bindBlueTooth,
                        ResourceUtil.getStringId(bindBlueTooth, "ll_closed_bluetooth"), Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);

                return;
            }
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            // 停止扫描
            bindBlueTooth.updateScanState();
            bindBlueTooth.bluetoothAdapter.cancelDiscovery();
            // Nulling the field after unregistering stops a second finish broadcast from
            // unregistering the same receiver again, which Android rejects with an exception.
            if (bindBlueTooth.discoveryReceiver != null) {
                bindBlueTooth.unregisterReceiver(bindBlueTooth.discoveryReceiver);
                bindBlueTooth.discoveryReceiver = null;
            }
        }
    }

}
